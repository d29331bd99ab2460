package app.player

/** The options handed to PlayerControl.setOptions with the video source. */
class PlayerOptions
