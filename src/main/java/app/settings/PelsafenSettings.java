package app.settings;

/** The face-verification (Pelsafen) screen's custom settings that app.pelsafen.PelsafenFragment reads; unset by default. */
public class PelsafenSettings {
    /** A tip that replaces the live prompts on the face screen. */
    public static String customTips;
    /** The progress ring's colour, as Color.parseColor takes it. */
    public static String progressColor;
}
