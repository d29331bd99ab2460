// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
// here): a centered TextView title that switches between a normal and a selected text color.
// onSelected/onDeselected go through c(..)/a(..), the names under which the app's subclasses
// (GiftTabTextView) override them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        c(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        a(index, totalCount);
    }

    /** Deselected: shows the normal color (obfuscated name kept for overriding callers). */
    public void a(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /** Selected: shows the selected color (obfuscated name kept for overriding callers). */
    public void c(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
