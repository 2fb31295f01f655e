package app.player;

/**
 * Actions of the player's floating drawer (PlayerFloatWindow), carried out by the player screen
 * (CustomUiPlayerActivity).
 */
public interface PlayerFuncListener {
    void onZoom();

    void onRotate();

    void onMuteChanged(boolean muted);

    void onFullscreen();

    void onKeyboard();

    void onShortcut();

    void onToggleNavigation();

    void onNavigationExchange();

    void onProfileChanged(int level);

    void onLogout();
}
