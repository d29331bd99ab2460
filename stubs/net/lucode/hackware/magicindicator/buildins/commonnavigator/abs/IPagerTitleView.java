// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
// here): a title of a CommonNavigator, told when it becomes selected or not and while the pager
// moves towards or away from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** @param leavePercent 0..1, how far the pager has moved away from this title */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** @param enterPercent 0..1, how far the pager has moved onto this title */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
