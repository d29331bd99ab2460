// Stand-in for BackgroundLibrary (com.noober.background, not served by any registry here):
// builds a view's background from its bl_* layout attributes, read by attribute name, so that
// no R.styleable of the library is needed. Supported: bl_shape, bl_corners_radius (+ the four
// per-corner radii), bl_solid_color, bl_stroke_width/_color/_dashWidth/_dashGap,
// bl_gradient_startColor/_centerColor/_endColor/_angle, and the state colors
// bl_{pressed,unPressed,selected,unSelected,checked,unChecked,enabled,unEnabled}_solid_color
// (and _stroke_color), plus bl_*_textColor for text views. The attributes must be declared
// (<attr>) in the app's resources for aapt2 to accept them in layouts.
package com.noober.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class BLBackground {
    public static final String NS = "http://schemas.android.com/apk/res-auto";

    private BLBackground() {
    }

    /** Reads the bl_* attributes of {@code attrs} and applies background and text colors. */
    public static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        Context ctx = view.getContext();
        Drawable bg = buildBackground(ctx, attrs);
        if (bg != null) view.setBackground(bg);
        if (view instanceof TextView) {
            ColorStateList text = buildTextColors(ctx, attrs, ((TextView) view).getCurrentTextColor());
            if (text != null) ((TextView) view).setTextColor(text);
        }
    }

    /** Returns null when no bl_* background attribute is present. */
    public static Drawable buildBackground(Context ctx, AttributeSet attrs) {
        Integer solid = color(ctx, attrs, "bl_solid_color");
        Integer stroke = color(ctx, attrs, "bl_stroke_color");
        Integer start = color(ctx, attrs, "bl_gradient_startColor");
        Integer end = color(ctx, attrs, "bl_gradient_endColor");
        Float radius = dimen(ctx, attrs, "bl_corners_radius");
        Float strokeWidth = dimen(ctx, attrs, "bl_stroke_width");

        String[][] states = {
                {"pressed", "unPressed"}, {"selected", "unSelected"},
                {"checked", "unChecked"}, {"enabled", "unEnabled"}};
        int[] stateIds = {android.R.attr.state_pressed, android.R.attr.state_selected,
                android.R.attr.state_checked, android.R.attr.state_enabled};

        List<int[]> stateSets = new ArrayList<>();
        List<Drawable> stateDrawables = new ArrayList<>();
        Integer defaultSolid = solid;
        Integer defaultStroke = stroke;
        for (int i = 0; i < states.length; i++) {
            Integer on = color(ctx, attrs, "bl_" + states[i][0] + "_solid_color");
            Integer off = color(ctx, attrs, "bl_" + states[i][1] + "_solid_color");
            Integer onStroke = color(ctx, attrs, "bl_" + states[i][0] + "_stroke_color");
            Integer offStroke = color(ctx, attrs, "bl_" + states[i][1] + "_stroke_color");
            if (on != null || onStroke != null) {
                stateSets.add(new int[]{stateIds[i]});
                stateDrawables.add(shape(ctx, attrs, on != null ? on : solid,
                        onStroke != null ? onStroke : stroke, strokeWidth, radius, start, end));
            }
            if (off != null || offStroke != null) {
                stateSets.add(new int[]{-stateIds[i]});
                stateDrawables.add(shape(ctx, attrs, off != null ? off : solid,
                        offStroke != null ? offStroke : stroke, strokeWidth, radius, start, end));
                if (defaultSolid == null) defaultSolid = off;
                if (defaultStroke == null) defaultStroke = offStroke;
            }
        }
        boolean plain = solid != null || stroke != null || start != null || end != null
                || radius != null || strokeWidth != null
                || attrs.getAttributeValue(NS, "bl_shape") != null;
        if (stateSets.isEmpty()) {
            return plain ? shape(ctx, attrs, solid, stroke, strokeWidth, radius, start, end) : null;
        }
        StateListDrawable list = new StateListDrawable();
        for (int i = 0; i < stateSets.size(); i++) list.addState(stateSets.get(i), stateDrawables.get(i));
        list.addState(new int[0], shape(ctx, attrs, defaultSolid, defaultStroke, strokeWidth, radius, start, end));
        return list;
    }

    private static GradientDrawable shape(Context ctx, AttributeSet attrs, Integer solid, Integer stroke,
                                          Float strokeWidth, Float radius, Integer start, Integer end) {
        GradientDrawable d = new GradientDrawable();
        String shape = attrs.getAttributeValue(NS, "bl_shape");
        if (shape != null) {
            // enum values may arrive as their names or as their ordinal numbers
            switch (shape) {
                case "oval": case "1": d.setShape(GradientDrawable.OVAL); break;
                case "line": case "2": d.setShape(GradientDrawable.LINE); break;
                case "ring": case "3": d.setShape(GradientDrawable.RING); break;
                default: d.setShape(GradientDrawable.RECTANGLE);
            }
        }
        if (start != null || end != null) {
            Integer center = color(ctx, attrs, "bl_gradient_centerColor");
            int s = start != null ? start : 0, e = end != null ? end : s;
            d.setColors(center != null ? new int[]{s, center, e} : new int[]{s, e});
            Float angle = number(attrs, "bl_gradient_angle");
            d.setOrientation(orientation(angle == null ? 0 : Math.round(angle)));
        } else if (solid != null) {
            d.setColor(solid);
        }
        if (stroke != null || strokeWidth != null) {
            int w = strokeWidth != null ? Math.round(strokeWidth) : 1;
            Float dash = dimen(ctx, attrs, "bl_stroke_dashWidth");
            Float gap = dimen(ctx, attrs, "bl_stroke_dashGap");
            d.setStroke(w, stroke != null ? stroke : 0, dash != null ? dash : 0f, gap != null ? gap : 0f);
        }
        Float tl = dimen(ctx, attrs, "bl_corners_topLeftRadius");
        Float tr = dimen(ctx, attrs, "bl_corners_topRightRadius");
        Float bl = dimen(ctx, attrs, "bl_corners_bottomLeftRadius");
        Float br = dimen(ctx, attrs, "bl_corners_bottomRightRadius");
        if (tl != null || tr != null || bl != null || br != null) {
            float r = radius != null ? radius : 0f;
            float a = tl != null ? tl : r, b = tr != null ? tr : r, c = br != null ? br : r, e = bl != null ? bl : r;
            d.setCornerRadii(new float[]{a, a, b, b, c, c, e, e});
        } else if (radius != null) {
            d.setCornerRadius(radius);
        }
        return d;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** Text colors from bl_{pressed,selected,checked,enabled,...}_textColor; null if none. */
    public static ColorStateList buildTextColors(Context ctx, AttributeSet attrs, int current) {
        String[] names = {"pressed", "selected", "checked", "enabled"};
        int[] ids = {android.R.attr.state_pressed, android.R.attr.state_selected,
                android.R.attr.state_checked, android.R.attr.state_enabled};
        List<int[]> sets = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Integer fallback = null;
        for (int i = 0; i < names.length; i++) {
            Integer on = color(ctx, attrs, "bl_" + names[i] + "_textColor");
            String un = "un" + Character.toUpperCase(names[i].charAt(0)) + names[i].substring(1);
            Integer off = color(ctx, attrs, "bl_" + un + "_textColor");
            if (on != null) { sets.add(new int[]{ids[i]}); colors.add(on); }
            if (off != null) { sets.add(new int[]{-ids[i]}); colors.add(off); if (fallback == null) fallback = off; }
        }
        if (sets.isEmpty()) return null;
        sets.add(new int[0]);
        colors.add(fallback != null ? fallback : current);
        int[] c = new int[colors.size()];
        for (int i = 0; i < c.length; i++) c[i] = colors.get(i);
        return new ColorStateList(sets.toArray(new int[0][]), c);
    }

    /** A color attribute: #RGB, #ARGB, #RRGGBB, #AARRGGBB or a @color reference; null if absent. */
    public static Integer color(Context ctx, AttributeSet attrs, String name) {
        String v = attrs.getAttributeValue(NS, name);
        if (v == null) return null;
        v = v.trim();
        try {
            if (v.startsWith("@")) {
                int res = attrs.getAttributeResourceValue(NS, name, 0);
                if (res == 0) res = Integer.parseInt(v.substring(1));
                return ctx.getResources().getColor(res, ctx.getTheme());
            }
            if (v.startsWith("#")) {
                String h = v.substring(1);
                if (h.length() == 3 || h.length() == 4) {
                    StringBuilder sb = new StringBuilder();
                    for (char ch : h.toCharArray()) sb.append(ch).append(ch);
                    h = sb.toString();
                }
                long value = Long.parseLong(h, 16);
                if (h.length() == 6) value |= 0xFF000000L;
                return (int) value;
            }
            return (int) Long.parseLong(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A dimension attribute in px: "8dp", "8.0dip", "4px", "12sp", a bare number (px) or @dimen. */
    public static Float dimen(Context ctx, AttributeSet attrs, String name) {
        String v = attrs.getAttributeValue(NS, name);
        if (v == null) return null;
        v = v.trim();
        Resources res = ctx.getResources();
        try {
            if (v.startsWith("@")) {
                int id = attrs.getAttributeResourceValue(NS, name, 0);
                if (id == 0) id = Integer.parseInt(v.substring(1));
                return res.getDimension(id);
            }
            String[][] units = {{"dip", "" + TypedValue.COMPLEX_UNIT_DIP}, {"dp", "" + TypedValue.COMPLEX_UNIT_DIP},
                    {"sp", "" + TypedValue.COMPLEX_UNIT_SP}, {"px", "" + TypedValue.COMPLEX_UNIT_PX},
                    {"pt", "" + TypedValue.COMPLEX_UNIT_PT}, {"mm", "" + TypedValue.COMPLEX_UNIT_MM},
                    {"in", "" + TypedValue.COMPLEX_UNIT_IN}};
            for (String[] u : units) {
                if (v.endsWith(u[0])) {
                    float n = Float.parseFloat(v.substring(0, v.length() - u[0].length()));
                    return TypedValue.applyDimension(Integer.parseInt(u[1]), n, res.getDisplayMetrics());
                }
            }
            return Float.parseFloat(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Float number(AttributeSet attrs, String name) {
        String v = attrs.getAttributeValue(NS, name);
        if (v == null) return null;
        try {
            return Float.parseFloat(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
