// Stand-in for the B4A runtime, written from its callers: a ListView of single-line items styled by its item layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** Items and layouts live in the ListView's adapter, so every wrapper of the same view shares them. */
public class ListViewWrapper extends ViewWrapper<ListView> {
    public void Initialize(BA ba, String eventName) {
        ListView lv = new ListView(ba.context);
        lv.setAdapter(new Items(ba.context));
        setObject(lv);
        innerInitialize(ba, eventName, true);
    }

    private Items items() {
        return (Items) getObject().getAdapter();
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        items().texts.add(text);
        items().values.add(value);
        items().notifyDataSetChanged();
    }

    public void Clear() {
        items().texts.clear();
        items().values.clear();
        items().notifyDataSetChanged();
    }

    public SingleLineLayout getSingleLineLayout() {
        return items().singleLine;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return items().twoLines;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return items().twoLinesAndBitmap;
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    private static LabelWrapper label(Context context) {
        LabelWrapper l = new LabelWrapper();
        l.setObject(new TextView(context));
        return l;
    }

    public static class SingleLineLayout {
        public LabelWrapper Label;
        int itemHeight;

        SingleLineLayout(Context context) {
            Label = label(context);
            itemHeight = Math.round(50 * context.getResources().getDisplayMetrics().density);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    public static class TwoLinesLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;

        TwoLinesLayout(Context context) {
            super(context);
            SecondLabel = label(context);
        }
    }

    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        TwoLinesAndBitmapLayout(Context context) {
            super(context);
        }
    }

    /** Each item is a copy of the single-line template label holding the item's text. */
    static class Items extends BaseAdapter {
        final ArrayList<CharSequence> texts = new ArrayList<CharSequence>();
        final ArrayList<Object> values = new ArrayList<Object>();
        final SingleLineLayout singleLine;
        final TwoLinesLayout twoLines;
        final TwoLinesAndBitmapLayout twoLinesAndBitmap;

        Items(Context context) {
            singleLine = new SingleLineLayout(context);
            twoLines = new TwoLinesLayout(context);
            twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
        }

        public int getCount() {
            return texts.size();
        }

        public Object getItem(int position) {
            return values.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView template = singleLine.Label.getObject();
            TextView t = new TextView(parent.getContext());
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            t.setTextColor(template.getTextColors());
            t.setGravity(template.getGravity());
            t.setTypeface(template.getTypeface());
            if (template.getBackground() != null)
                t.setBackground(template.getBackground().getConstantState().newDrawable());
            t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, singleLine.itemHeight));
            t.setText(texts.get(position));
            return t;
        }
    }
}
