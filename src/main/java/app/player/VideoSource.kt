package app.player

/** The video a PlayerControl plays (handed to PlayerControl.setOptions). */
class VideoSource
