package app.manager;

import com.dtf.face.api.IDTUIListener;

/** The face-verification (Pelsafen) session holder that app.pelsafen.PelsafenFragment reads its UI listener from. */
public class PelsafenManager {
    public static final PelsafenManager instance = new PelsafenManager();

    /** The host's listener for the face screen's UI events; none unless the host sets one. */
    public IDTUIListener uiListener;
}
