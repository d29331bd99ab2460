package app.player

/** The listener a PlayerControl reports to (set through PlayerControl.setListener). */
interface PlayerListener
