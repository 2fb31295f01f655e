/*
 * Builds a strip of member avatars in this layout plus matching member rows in a separate
 * container, both from a JSON member list, and lets a local admin grant or revoke control through
 * confirmation dialogs. bind must supply the container and slot first. After that, addUsers and
 * addUsersFromData rebuild both views from scratch on every call. addUsers reads a "members" array
 * keyed by token and hands off to addUsersFromData for a "data" array keyed by numeric id. Every
 * dialog is stored in the one dialog field, so showing a new one dismisses the previous.
 * controlState remembers the local slot's last seen control flag, so a change is announced only
 * once through showTipDialog.
 */
package com.telribex.client.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.player.ui.DraggableViewTouchListener;
import app.player.ui.TipDialog;
import app.auth.ui.GrantIdAdder;
import app.auth.ui.GrantIdRemover;
import app.auth.ui.GrantNameAdder;
import app.auth.ui.GrantNameRemover;
import app.auth.ui.HideViewListener;
import app.auth.ui.ShowViewListener;
import app.prefs.AppUtils;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.android.R;
import com.cylara.draterio.core.Slot;
import com.cylara.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthLayout extends LinearLayout {

    /**
     * The only dialog currently shown by this layout; each show method dismisses it before
     * replacing it.
     */
    public TipDialog dialog;

    /**
     * Receives one row view per member, next to the avatar this layout holds; set by bind.
     */
    public LinearLayout container;

    /**
     * Describes the local participant: admin decides whether grant and revoke taps open dialogs,
     * and token or id picks out its own entry for change notices.
     */
    public Slot slot;


    /**
     * Tokens of members found controllable in the latest addUsers pass; cleared at the start of
     * each rebuild.
     */
    public List<String> authTokens = new ArrayList<>();

    /**
     * Ids of controllable members from addUsersFromData; the contains check keeps each id at most
     * once.
     */
    public List<Integer> authIds = new ArrayList<>();


    /**
     * Last control flag seen for the local slot's own entry, starting false, so a member list that
     * first reports control triggers one tip dialog.
     */
    public AtomicBoolean controlState = new AtomicBoolean(false);

    public AuthLayout(Context context) {
        super(context);
    }

    public AuthLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only container and slot are kept. Until this runs, both add methods return at once because
     * container is null.
     */
    public void bind(Handler handler, final LinearLayout container, Slot slot, ArrayMap<String, JSONObject> map) {

        this.container = container;
        this.slot = slot;
    }

    /**
     * Confirming calls GrantNameRemover with the member's token. The name is inserted into the
     * un_auth_label format and rendered as HTML.
     */
    public static void showUnAuthDialog(AuthLayout authLayout, final String token, final String name) {

        // Dismissing first keeps at most one dialog open from this layout.
        if (authLayout.dialog != null) authLayout.dialog.dismiss();

        TipDialog.Builder builder = new TipDialog.Builder(authLayout.getContext());

        builder.iconRes = R.drawable.ic_bell_white;
        builder.title = authLayout.getResources().getString(R.string.dialog_title);
        builder.message = Html
                .fromHtml(String.format(authLayout.getResources().getString(R.string.un_auth_label), name));
        builder.cancelText = authLayout.getResources().getString(R.string.dialog_cancel);
        builder.confirmText = authLayout.getResources().getString(R.string.dialog_un_auth);
        builder.confirmCallback = new GrantNameRemover(authLayout, token);

        authLayout.dialog = builder.build();
        authLayout.dialog.show();
    }

    /**
     * Rebuilds from a payload holding a "members" array, where each member has token, admin, uid
     * and optional permissions.control.
     */
    public void addUsers(JSONObject data) {

        Log.info("AuthLayout", "addUsers");

        // A missing container or payload leaves the current views and state as they are.
        if (container == null || data == null) return;

        Log.info("AuthLayout", "reset all views");

        // Everything is reset before reading the payload, so a payload without "members" still
        // starts addUsersFromData from empty views.
        authTokens.clear();
        //重置view
        container.removeAllViews();
        removeAllViews();

        // The tag is set back to the payload only inside the loop, so an empty array or one with
        // only null entries leaves it null.
        setTag(null);

        // Resets the fade toggle, so the next avatar tap starts by fading out.
        setTag(R.id.key_animation, false);

        JSONArray userArray = data.optJSONArray("members");

        //没有members时按data格式处理
        if (userArray == null) {
            // addUsersFromData repeats the same reset and reads the "data" key instead.
            addUsersFromData(data);
            return;
        }

        // Hidden when the list is empty. Also hidden when the local slot is admin and exactly one
        // member is listed: with slot.admin true, a length of 1 gives GONE and a length of 2 gives
        // VISIBLE. A null slot always gives VISIBLE for a non-empty list.
        if (userArray.length() == 0) {
            Log.info("AuthLayout", "empty handle");
            setVisibility(GONE);
        } else {
            if (slot == null || !slot.admin || userArray.length() != 1) {
                setVisibility(VISIBLE);
            } else {
                Log.info("AuthLayout", "empty handle");
                setVisibility(GONE);
            }

        }

        Log.info("AuthLayout", "addUsers userArray = " + userArray.toString());

        // Each non-null entry yields two views: an avatar added to this layout and a row added to
        // container, both tagged with uid.
        for (int i = 0, length = userArray.length(); i < length; i++) {
            JSONObject user = userArray.optJSONObject(i);
            if (user == null) continue;

            String token = user.optString("token");

            boolean admin = user.optBoolean("admin");

            boolean controllable = false;

            JSONObject permissions = user.optJSONObject("permissions");

            // A member counts as controllable if it is admin or if permissions.control equals 1. A
            // missing permissions object or control key counts as not controllable.
            if (admin || (permissions != null && 1 == permissions.optInt("control", 0))) {//管理员或已授权控制

                controllable = true;
            }

            final int uid = user.optInt("uid");

            // Inflated without a parent; the view is attached later by addView.
            View circleItemUser = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            circleItemUser.setTag(uid);

            TextView userName = (TextView) circleItemUser.findViewById(R.id.user_name);
            ImageView userPhoto = (ImageView) circleItemUser.findViewById(R.id.user_photo);
            userPhoto.setImageResource(AppUtils.getDefaultAvatarResId(this.getContext()));

            TextView userStatus = (TextView) circleItemUser.findViewById(R.id.user_status);

            int color = getContext().getResources().getColor(R.color.un_auth_color);

            userStatus.setText(admin ? R.string.user_anchor_text : R.string.user_audience_text);

            Log.info("AuthLayout", "==========setControllable=======" + controllable);

            final boolean adapterControllable;

            // A local admin always gets true here, whatever the member's own flag.
            if (slot != null && slot.admin) {
                adapterControllable = true;
            } else {
                adapterControllable = controllable;
            }

            // The static field is overwritten once per member, so after the loop it holds the
            // value from the last non-null entry.
            AcsInputEx.enabled2 = adapterControllable;

            if (controllable) {

                color = getContext().getResources().getColor(R.color.auth_color);

                if (!admin) {
                    userStatus.setText(R.string.user_authorized_text);
                }

                authTokens.add(token);
            }

            // Admin avatars keep their default background. The tint uses setBackgroundTintList,
            // which exists only from API 21, so older devices show no colour difference.
            if (!admin) {
                if (Build.VERSION.SDK_INT >= 21) {
                    userPhoto.setBackgroundTintList(ColorStateList.valueOf(color));
                    userStatus.setBackgroundTintList(ColorStateList.valueOf(color));
                }
            }

            // Every member is labelled with the same string resource, and that text is what the
            // dialogs format into their messages.
            final String name = getContext().getString(R.string.user_name_text);

            userName.setText(name);

            // Captures this member's state when the view is built; a later grant or revoke takes
            // effect only after the list is rebuilt.
            final boolean authorized = controllable;

            circleItemUser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an admin member's avatar, or any avatar when the local slot is
                    // non-admin, toggles the fade. With a null slot, tapping a non-admin opens the
                    // grant or revoke dialog.
                    if (admin || (slot != null && !slot.admin)) {
                        playFadeAnimation(AuthLayout.this);
                        return;
                    }
                    if (!authorized) {
                        showAuthDialog(AuthLayout.this, token, userName.getText().toString());
                    } else {
                        showUnAuthDialog(AuthLayout.this, token, userName.getText().toString());
                    }
                }
            });

            // The second constructor argument hands this layout to the drag listener along with
            // the item.
            circleItemUser.setOnTouchListener(new DraggableViewTouchListener(false, this));

            //添加圆形用户
            addView(circleItemUser);

            //记录成员数据
            setTag(data);

            // At this point the layout's tag holds the whole payload, set again for each member.
            Log.info("AuthLayout", "addUsers add = " + token);

            // This row gives separate grant and revoke buttons, with no admin check of the local
            // slot.
            final View itemUser = View.inflate(getContext(), R.layout.view_item_user, null);

            itemUser.setTag(uid);

            ImageView photo = (ImageView) itemUser.findViewById(R.id.user_photo);
            final TextView authName = (TextView) itemUser.findViewById(R.id.user_name);
            TextView auth = (TextView) itemUser.findViewById(R.id.auth_user);
            TextView unAuth = (TextView) itemUser.findViewById(R.id.un_auth_user);
            authName.setText(name);

            photo.setImageResource(AppUtils.getDefaultAvatarResId(this.getContext()));

            auth.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAuthDialog(AuthLayout.this, token, authName.getText().toString());
                }
            });
            unAuth.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnAuthDialog(AuthLayout.this, token, authName.getText().toString());
                }
            });

            // Only the local slot's own entry, matched by token, with a non-zero slot id is
            // checked. controlState is updated before showTipDialog because that method reads it
            // to choose the granted or revoked message.
            if (controllable != controlState.get() && slot != null && token.equals(slot.token) && slot.id != 0) {
                //显示控制权限的变化
                Log.info("AuthLayout", "showTipDialog");
                controlState.set(controllable);
                showTipDialog(authName.getText().toString());
            }

            // Exactly one button shows: revoke for a controllable member, grant otherwise.
            if (controllable) {
                unAuth.setVisibility(VISIBLE);
                auth.setVisibility(GONE);
            } else {
                unAuth.setVisibility(GONE);
                auth.setVisibility(VISIBLE);
            }

            // Admin members are still added to container, only hidden.
            if (admin) {
                itemUser.setVisibility(GONE);
            } else {
                itemUser.setVisibility(VISIBLE);
            }

            // The row is attached after all its state is set, in the same order as the avatars.
            container.addView(itemUser);
            Log.info("AuthLayout", "addUsers add = " + token + "complete");
        }
    }

    /**
     * The same rebuild as addUsers for a payload whose "data" array holds id, admin, control and
     * uid. Members are addressed by id, and change notices match slot.id instead of slot.token.
     */
    public void addUsersFromData(JSONObject data) {

        Log.info("AuthLayout", "addUsers");

        if (container == null || data == null) return;

        Log.info("AuthLayout", "reset all views");

        authTokens.clear();
        //重置view
        container.removeAllViews();
        removeAllViews();

        setTag(null);

        setTag(R.id.key_animation, false);

        // Unlike addUsers, this never sets the static enabled2 field.
        JSONArray userArray = data.optJSONArray("data");

        // A missing array hides the layout and returns before the loop, after views and tag have
        // already been cleared.
        if (userArray == null || userArray.length() == 0) {
            Log.info("AuthLayout", "empty handle");
            setVisibility(GONE);
        } else {
            if (slot == null || !slot.admin || userArray.length() != 1) {
                setVisibility(VISIBLE);
            } else {
                Log.info("AuthLayout", "empty handle");
                setVisibility(GONE);
            }

        }

        //没有成员数据时不再继续
        if (userArray == null) return;

        Log.info("AuthLayout", "addUsers userArray = " + userArray.toString());

        for (int i = 0, length = userArray.length(); i < length; i++) {
            JSONObject user = userArray.optJSONObject(i);
            if (user == null) continue;

            final int id = user.optInt("id");

            boolean admin = user.optBoolean("admin");

            // Control is true only when the value reads "true". Both a JSON boolean true and the
            // string "true" qualify; a missing key gives "false".
            boolean controllable = "true".equals(user.optString("control", "false"));

            final int uid = user.optInt("uid");

            View circleItemUser = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            circleItemUser.setTag(uid);

            TextView userName = (TextView) circleItemUser.findViewById(R.id.user_name);
            ImageView userPhoto = (ImageView) circleItemUser.findViewById(R.id.user_photo);
            userPhoto.setImageResource(AppUtils.getDefaultAvatarResId(getContext()));

            TextView userStatus = (TextView) circleItemUser.findViewById(R.id.user_status);

            int color = getContext().getResources().getColor(R.color.un_auth_color);

            userStatus.setText(admin ? R.string.user_anchor_text : R.string.user_audience_text);

            if (controllable) {
                color = getContext().getResources().getColor(R.color.auth_color);

                if (!admin) {
                    userStatus.setText(R.string.user_authorized_text);
                }

                if (!authIds.contains(id)) {
                    authIds.add(id);
                }
            }

            if (!admin) {
                if (Build.VERSION.SDK_INT >= 21) {
                    userPhoto.setBackgroundTintList(ColorStateList.valueOf(color));
                    userStatus.setBackgroundTintList(ColorStateList.valueOf(color));
                }
            }

            final String name = getContext().getString(R.string.user_name_text);

            userName.setText(name);

            // The avatar tap follows the same rules as in addUsers, but calls the id-based dialog
            // overloads.
            circleItemUser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (admin || (slot != null && !slot.admin)) {
                        playFadeAnimation(AuthLayout.this);
                        return;
                    }
                    if (!controllable) {
                        showAuthDialog(AuthLayout.this, id, userName.getText().toString());
                    } else {
                        showUnAuthDialog(AuthLayout.this, id, userName.getText().toString());
                    }
                }
            });

            circleItemUser.setOnTouchListener(new DraggableViewTouchListener(false, this));

            //添加圆形用户
            addView(circleItemUser);

            //记录成员数据
            setTag(data);

            Log.info("AuthLayout", "addUsers add = " + id);

            final View itemUser = View.inflate(getContext(), R.layout.view_item_user, null);

            itemUser.setTag(uid);

            ImageView photo = (ImageView) itemUser.findViewById(R.id.user_photo);
            final TextView authName = (TextView) itemUser.findViewById(R.id.user_name);
            TextView auth = (TextView) itemUser.findViewById(R.id.auth_user);
            TextView unAuth = (TextView) itemUser.findViewById(R.id.un_auth_user);
            authName.setText(name);

            photo.setImageResource(AppUtils.getDefaultAvatarResId(getContext()));

            auth.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAuthDialog(AuthLayout.this, id, authName.getText().toString());
                }
            });
            unAuth.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnAuthDialog(AuthLayout.this, id, authName.getText().toString());
                }
            });

            // Matches the local entry by numeric id. The slot.id != 0 check stops a zero id from
            // matching members that lack an "id" key, since optInt gives 0 for those.
            if (controllable != controlState.get() && slot != null && id == slot.id && slot.id != 0) {
                //显示控制权限的变化
                Log.info("AuthLayout", "showTipDialog");
                controlState.set(controllable);
                showTipDialog(authName.getText().toString());
            }

            if (controllable) {
                unAuth.setVisibility(VISIBLE);
                auth.setVisibility(GONE);
            } else {
                unAuth.setVisibility(GONE);
                auth.setVisibility(VISIBLE);
            }

            if (admin) {
                itemUser.setVisibility(GONE);
            } else {
                itemUser.setVisibility(VISIBLE);
            }

            container.addView(itemUser);
            Log.info("AuthLayout", "addUsers add = " + id + "complete");
        }
    }

    /**
     * Toggles every avatar except the first between full and 30% opacity over 300 ms. The
     * direction comes from the key_animation tag: false or missing fades out, true fades back in.
     */
    public static void playFadeAnimation(final AuthLayout authLayout) {
        //300ms 透明变化
        if (authLayout.getChildCount() < 1) return;

        // The set is anchored on an alpha animator that goes from 1 to 1 on the layout itself, so
        // the layout does not change. Each child fade is attached with after, so the fades all
        // start together and the anchor runs once they end.
        AnimatorSet animatorSet = new AnimatorSet();


        ObjectAnimator animator = ObjectAnimator.ofFloat(authLayout, "alpha", 1.0f, 1.0f);
        AnimatorSet.Builder builder = animatorSet.play(animator);

        // Starting at index 1 leaves the first child at full opacity. With only one child, no
        // fades are added and the tag keeps its value.
        for (int i = 1; i < authLayout.getChildCount(); i++) {

            final View view = authLayout.getChildAt(i);
            if (view == null) continue;

            // The null check comes before the cast to boolean, so a missing tag is treated as
            // false.
            if (authLayout.getTag(R.id.key_animation) != null && ((boolean) authLayout.getTag(R.id.key_animation))) {

                ObjectAnimator childAppear = ObjectAnimator.ofFloat(view, "alpha", 0.3F, 1.0F).setDuration(300);

                childAppear.addListener(new ShowViewListener(authLayout, view));

                // The tag flips only when the last child is handled, so every child in one call
                // moves the same way. With three children and the tag true, children 1 and 2 fade
                // in from 0.3 and the tag becomes false.
                if (i == authLayout.getChildCount() - 1) {
                    authLayout.setTag(R.id.key_animation, false);
                }

                builder.after(childAppear);

            } else {

                ObjectAnimator childDisappear = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.3F).setDuration(300);

                childDisappear.addListener(new HideViewListener(authLayout, view));

                if (i == authLayout.getChildCount() - 1) {
                    authLayout.setTag(R.id.key_animation, true);
                }

                builder.after(childDisappear);
            }
        }
        // Tags and listeners are all in place before the set starts.
        animatorSet.start();
    }

    /**
     * This id-based revoke dialog is used by addUsersFromData. Confirming calls GrantIdRemover
     * with the numeric id.
     */
    public static void showUnAuthDialog(AuthLayout authLayout, final int id, final String name) {

        if (authLayout.dialog != null) authLayout.dialog.dismiss();

        TipDialog.Builder builder = new TipDialog.Builder(authLayout.getContext());

        builder.iconRes = R.drawable.ic_bell_white;
        builder.title = authLayout.getResources().getString(R.string.dialog_title);
        builder.message = Html
                .fromHtml(String.format(authLayout.getResources().getString(R.string.un_auth_label), name));
        builder.cancelText = authLayout.getResources().getString(R.string.dialog_cancel);
        builder.confirmText = authLayout.getResources().getString(R.string.dialog_un_auth);
        builder.confirmCallback = new GrantIdRemover(authLayout, id);

        authLayout.dialog = builder.build();
        authLayout.dialog.show();
    }

    /**
     * The token-based grant dialog used by addUsers. Confirming calls GrantNameAdder with the
     * token.
     */
    public static void showAuthDialog(AuthLayout authLayout, final String token, final String name) {

        if (authLayout.dialog != null) authLayout.dialog.dismiss();

        TipDialog.Builder builder = new TipDialog.Builder(authLayout.getContext());

        builder.iconRes = R.drawable.ic_bell_white;
        builder.title = authLayout.getResources().getString(R.string.dialog_title);
        builder.message = Html
                .fromHtml(String.format(authLayout.getResources().getString(R.string.auth_label), name));
        builder.cancelText = authLayout.getResources().getString(R.string.dialog_cancel);
        builder.confirmText = authLayout.getResources().getString(R.string.dialog_auth);
        builder.confirmCallback = new GrantNameAdder(authLayout, token);

        authLayout.dialog = builder.build();
        authLayout.dialog.show();
    }

    /**
     * The id-based grant dialog used by addUsersFromData. Confirming calls GrantIdAdder.
     */
    public static void showAuthDialog(AuthLayout authLayout, final int id, final String name) {


        if (authLayout.dialog != null) authLayout.dialog.dismiss();

        TipDialog.Builder builder = new TipDialog.Builder(authLayout.getContext());

        builder.iconRes = R.drawable.ic_bell_white;
        builder.title = authLayout.getResources().getString(R.string.dialog_title);
        builder.message = Html
                .fromHtml(String.format(authLayout.getResources().getString(R.string.auth_label), name));
        builder.cancelText = authLayout.getResources().getString(R.string.dialog_cancel);
        builder.confirmText = authLayout.getResources().getString(R.string.dialog_auth);
        builder.confirmCallback = new GrantIdAdder(authLayout, id);

        authLayout.dialog = builder.build();
        authLayout.dialog.show();
    }

    /**
     * 显示单个成员的控制变化
     *
     * @param name
     */
    public final void showTipDialog(String name) {
        // Shown when the local entry's control flag changes. It only informs the user and runs no
        // grant or revoke callback.
        String title = getResources().getString(R.string.dialog_title);

        final Spanned message;

        // Reads the state that addUsers or addUsersFromData has just stored, so the message
        // matches the new flag.
        if (controlState.get()) {
            message = Html
                    .fromHtml(String.format(getResources().getString(R.string.auth_label_audience), name));
        } else {
            message = Html
                    .fromHtml(String.format(getResources().getString(R.string.un_auth_label_audience), name));
        }

        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        TipDialog.Builder builder = new TipDialog.Builder(getContext());

        builder.iconRes = R.drawable.ic_bell_white;
        // Only a confirm label is set; no cancel text and no confirm callback are given to the
        // builder.
        builder.confirmText = getResources().getString(R.string.dialog_know);
        builder.title = title;
        builder.message = message;

        this.dialog = builder.build();

        this.dialog.show();
    }

}
