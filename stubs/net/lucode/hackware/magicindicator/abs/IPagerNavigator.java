// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
// here): the navigator a MagicIndicator shows; it receives the pager events forwarded to it.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called after the navigator was put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called before the navigator is taken out of its MagicIndicator. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator from its data. */
    void notifyDataSetChanged();
}
