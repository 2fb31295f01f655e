/*
 * Declares the callback a refresh host invokes with the old and new RefreshState whenever its
 * state changes.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.refresh.api.RefreshHost;

/**
 * 状态改变监听器
 */

public interface StateListener {

    /**
     * Limits callers to the library, its group and subclasses.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})

    /** 状态改变回调
     */
    void onStateChanged(@NonNull RefreshHost refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

}
