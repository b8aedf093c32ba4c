package evnovik.app;

/** What a player's view marks on the player: nothing, voting to abort, or disconnected. */
public enum PlayerFlag {
    None, Aborting, Disconnected
}
