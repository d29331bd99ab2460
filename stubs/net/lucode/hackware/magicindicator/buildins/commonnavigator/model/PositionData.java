// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
// here): the bounds of one title view inside a CommonNavigator, handed to its IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }

    public int verticalCenter() {
        return top + height() / 2;
    }
}
