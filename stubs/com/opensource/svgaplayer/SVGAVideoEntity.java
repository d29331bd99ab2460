// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry here): a parsed
// SVGA movie: frame count, frame rate and size. No decoder is included, so SVGAParser never
// produces one; the constructor is there for code that builds an entity itself.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;
    private final int fps;
    private final double width;
    private final double height;

    public SVGAVideoEntity(int frames, int fps, double width, double height) {
        this.frames = frames;
        this.fps = fps;
        this.width = width;
        this.height = height;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
