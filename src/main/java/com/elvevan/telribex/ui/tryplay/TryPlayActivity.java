/*
 * Hosts the try-play screen: on view setup the activity reuses a fragment already in the content
 * frame or, if none is there, gets one from the injected lazy provider and adds it.
 */
package com.elvevan.telribex.ui.tryplay;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class TryPlayActivity extends BaseActivity {

    @Inject
    public Lazy<TryPlayFragment> fragmentProvider;

    public TryPlayFragment tryPlayFragment;


    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up the frame first keeps a fragment restored after recreation from being joined
        // by a second copy.
        tryPlayFragment = (TryPlayFragment) fragmentManager.findFragmentById(R.id.content_frame);
        if (tryPlayFragment == null) {
            tryPlayFragment = fragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_frame, tryPlayFragment);
            transaction.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }
}
