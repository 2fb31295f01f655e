/*
 * Base fragment that inflates its layout once, binds it with ButterKnife, and runs lazyLoad only
 * when it becomes visible to the user. Visibility changes arrive from onResume, onPause,
 * onHiddenChanged and setUserVisibleHint and all funnel into dispatchVisible and
 * dispatchInvisible, which flip the lazyLoaded and loadPending flags. If a fragment becomes
 * visible before its view exists, loadPending defers the load until onCreateView. dispatchVisible
 * also walks down to the deepest visible child and registers it with the BaseActivity, so back and
 * key events reach it.
 */
package com.elvevan.telribex.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;


public abstract class BaseFragment extends RxFragment implements HasAndroidInjector {

  /**
   * Kept across onCreateView calls so the layout is inflated once per view lifetime; nulled in
   * onDestroyView.
   */
  public View rootView;
  public Unbinder unbinder;
  public LayoutInflater layoutInflater;
  /**
   * Set once the view is inflated. Cleared when the view is destroyed.
   */
  public boolean viewCreated;
      /**
       * True once lazyLoad has run for the current visible period; cleared on becoming invisible
       * so the next visible period loads again.
       */
      public boolean lazyLoaded;
      /**
       * Marks a visible request that arrived before the view was created; consumed in
       * onCreateView.
       */
      public boolean loadPending;

      public boolean isFragmentVisible() {
          // Requires added, inflated, resumed, not hidden and a true user-visible hint all at
          // once; any one failing makes the fragment count as invisible.
          return isAdded() && rootView != null && isResumed() && !isHidden() && getUserVisibleHint();
      }

      /**
       * Returns the first direct child, in fragment manager order, that passes isFragmentVisible,
       * or null when the parent is detached or no child qualifies; grandchildren are not searched
       * here.
       */
      public final BaseFragment findVisibleChildFragment(BaseFragment parent) {
          if (parent.isAdded()) {
              List<Fragment> fragments = parent.getChildFragmentManager().getFragments();
              if (fragments != null && fragments.size() > 0) {
                  for (Fragment child : fragments) {
                      if (child instanceof BaseFragment && ((BaseFragment) child).isFragmentVisible()) {
                          return (BaseFragment) child;
                      }
                  }
              }
          }
          return null;
      }

      /**
       * Recursively resets descendants that had loaded, so a whole subtree reloads when the parent
       * is shown again; descendants that never loaded keep their loadPending.
       */
      public final void resetChildLoadState(BaseFragment parent) {
          if (!parent.isAdded()) {
              return;
          }
          List<Fragment> fragments = parent.getChildFragmentManager().getFragments();
          if (fragments != null && fragments.size() > 0) {
              for (Fragment fragment : fragments) {
                  if (fragment instanceof BaseFragment) {
                      BaseFragment baseChild = (BaseFragment) fragment;
                      if (baseChild.lazyLoaded) {
                          baseChild.lazyLoaded = false;
                          baseChild.loadPending = false;
                      }
                      resetChildLoadState(baseChild);
                  }
              }
          }
      }

      public boolean shouldInject() {
          return true;
      }

  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach so injected fields exist for the rest of the
        // lifecycle.
        if (shouldInject()) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // A retained rootView is returned as is, so initViews runs only once per view
            // lifetime.
            if (rootView == null) {
                layoutInflater = inflater;
                rootView = inflater.inflate(getLayoutId(), container, false);
                unbinder = ButterKnife.bind(this, rootView);
                initViews();
                viewCreated = true;
                // Serves a dispatchVisible that arrived before inflation: for example
                // setUserVisibleHint(true) before onCreateView sets loadPending, and the load runs
                // here right after initViews.
                if (loadPending) {
                    loadPending = false;
                    if (!lazyLoaded) {
                        lazyLoaded = true;
                        lazyLoad();
                    }
                }
            }
            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
            // Clearing rootView makes the next onCreateView inflate and bind afresh, and
            // viewCreated false makes later visibility defer loading through loadPending.
            rootView = null;
            viewCreated = false;
        }

  abstract public boolean handleBackPressed();
  abstract public boolean handleKeyUp(int keyCode, android.view.KeyEvent event);

  public void lazyLoad() {}

  public abstract void initViews();

  public abstract int getLayoutId();

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing a hidden fragment loads it again; hiding resets it and any of its children that
        // had loaded.
        if (!hidden) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        // Pausing always counts as becoming invisible, so returning to the fragment triggers
        // lazyLoad again.
        dispatchInvisible();
        super.onPause();
    }

        @Override
        public void onResume() {
            // Dispatch only when this fragment and every parent fragment up the chain are visible.
            boolean canDispatch = false;
            // Example: a child of a hidden parent stops at that parent and does not dispatch,
            // while a top-level fragment reaches a null parent at once and dispatches. Parents are
            // cast to BaseFragment, so nesting under another fragment type throws
            // ClassCastException.
            if (isFragmentVisible()) {
                BaseFragment parentFragment = (BaseFragment) getParentFragment();
                while (true) {
                    if (parentFragment == null) {
                        canDispatch = true;
                        break;
                    }
                    if (!parentFragment.isFragmentVisible()) {
                        break;
                    }
                    parentFragment = (BaseFragment) parentFragment.getParentFragment();
                }
            }
            if (canDispatch) {
                dispatchVisible();
            }
            super.onResume();
        }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
      if (isVisibleToUser) {
          dispatchVisible();
      } else {
          dispatchInvisible();
      }
      super.setUserVisibleHint(isVisibleToUser);
  }

        /**
         * Only a fragment that had loaded is reset, together with its subtree; otherwise a pending
         * load is left in place.
         */
        public final void dispatchInvisible() {
            if (lazyLoaded) {
                lazyLoaded = false;
                loadPending = false;
                resetChildLoadState(this);
            }
        }

        /**
         * Fragments hosted outside a BaseActivity return here, so they never load or become
         * current.
         */
        public final void dispatchVisible() {
          BaseActivity activity = null;
          if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
          }
          if (activity == null) {
            return;
          }
          activity.setCurrentFragment(this);
          if (viewCreated) {
            if (!lazyLoaded) {
              lazyLoaded = true;
              lazyLoad();
            }
          } else {
            loadPending = true;
          }

          // Walks down one visible child per level, making each deeper one the current fragment,
          // so the innermost visible fragment ends up receiving back and key events.
          BaseFragment visibleChild = findVisibleChildFragment(this);
          while (visibleChild != null) {
            activity.setCurrentFragment(visibleChild);
            if (visibleChild.viewCreated) {
              if (!visibleChild.lazyLoaded) {
                visibleChild.lazyLoaded = true;
                visibleChild.lazyLoad();
              }
            } else {
              visibleChild.loadPending = true;
            }
            visibleChild = findVisibleChildFragment(visibleChild);
          }
        }

  @Override public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

}
