// Stand-in for the B4A runtime, written from its callers: a vertical ScrollView over an inner panel as wide as the ScrollView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** innerHeight: the inner panel's height in pixels. */
    public void Initialize(BA ba, int innerHeight) {
        Scroll s = new Scroll(ba.context);
        BALayout panel = new BALayout(ba.context);
        s.addView(panel);
        panel.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, innerHeight));
        setObject(s);
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject(getObject().getChildAt(0));
        return p;
    }

    /** Sizes the inner panel from its BALayout.LayoutParams, its width following the ScrollView's own whenever that changes. */
    static class Scroll extends ScrollView {
        Scroll(Context context) {
            super(context);
        }

        @Override
        public void requestLayout() {
            super.requestLayout();
            if (getChildCount() > 0 && getLayoutParams() != null)
                getChildAt(0).getLayoutParams().width = getLayoutParams().width;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            View c = getChildAt(0);
            c.measure(MeasureSpec.makeMeasureSpec(c.getLayoutParams().width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(c.getLayoutParams().height, MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View c = getChildAt(0);
            c.layout(0, 0, c.getMeasuredWidth(), c.getMeasuredHeight());
        }
    }
}
