// Stand-in for a B4A list view library, written from its callers: a scrolling list of item panels built from named item layouts.
package flm.b4a.ultimatelistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A ListView whose rows are item panels (PanelWrapper) as wide as the list and as high as their
 * item layout. Each panel is made once per row view: the layout's creator sub gets
 * (layoutName, panel); then the filler sub gets (id, layoutName, panel, position) each time the row
 * shows an item. Both run on the module of the BA given to Initialize. A tap raises
 * "eventname_itemclick" (id, position, panel), a long tap "eventname_itemlongclick"; the Sender is
 * the ListView. Layout names are kept as registered.
 */
public class UltimateListViewWrapper extends ViewWrapper<ListView> {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ULV images");
        t.setDaemon(true);
        return t;
    });
    private ArrayList<ItemLayout> layouts;
    private ArrayList<Item> items;
    private HashMap<String, Bitmap> cache;
    private final WeakHashMap<ImageView, String> shownImage = new WeakHashMap<ImageView, String>();
    private Adapter adapter;

    private static class ItemLayout {
        String name, creator, filler;
        int height;
    }

    private static class Item {
        final int layout;
        final long id;

        Item(int layout, long id) {
            this.layout = layout;
            this.id = id;
        }
    }

    /** The row view: a BALayout holding the item panel. */
    private static class Row extends BALayout {
        PanelWrapper panel;

        Row(Context context) {
            super(context);
        }
    }

    /** Makes a new, empty list; the byte, int and String arguments are not used. */
    public void Initialize(BA ba, byte unused1, int unused2, String unused3, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        layouts = new ArrayList<ItemLayout>();
        items = new ArrayList<Item>();
        cache = new HashMap<String, Bitmap>();
        adapter = new Adapter();
        ListView lv = new ListView(ba.context);
        setObject(lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, row, position, id) -> raise("_itemclick", row, position));
        lv.setOnItemLongClickListener((parent, row, position, id) -> {
            raise("_itemlongclick", row, position);
            return true;
        });
    }

    private void raise(String event, View row, int position) {
        ba.raiseEvent(getObject(), eventName + event, items.get(position).id, position, ((Row) row).panel);
    }

    public void AddLayout(String name, String creatorSub, String fillerSub, int height, boolean unused) {
        ItemLayout l = new ItemLayout();
        l.name = name;
        l.creator = creatorSub;
        l.filler = fillerSub;
        l.height = height;
        layouts.add(l);
        // the ListView reads the number of row kinds when it gets its adapter
        getObject().setAdapter(adapter);
    }

    private int layoutIndex(String name) {
        for (int i = 0; i < layouts.size(); i++) {
            if (layouts.get(i).name.equals(name))
                return i;
        }
        throw new IllegalArgumentException("Unknown item layout: " + name);
    }

    public void AddItem(String layoutName, long id) {
        items.add(new Item(layoutIndex(layoutName), id));
        adapter.notifyDataSetChanged();
    }

    public void InsertItemAt(String layoutName, long id, int position) {
        items.add(position, new Item(layoutIndex(layoutName), id));
        adapter.notifyDataSetChanged();
    }

    public void RemoveItemAt(int position) {
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void ClearContent(BA ba) {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** Fills the shown rows again. */
    public void RefreshContent() {
        adapter.notifyDataSetChanged();
    }

    /** The first position holding that id, or -1; the search always starts at the top. */
    public int GetPositionForID(long id, boolean unused) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id)
                return i;
        }
        return -1;
    }

    public String GetItemLayoutName(int position) {
        return layouts.get(items.get(position).layout).name;
    }

    /** The callers' styles (2 and 3) choose a look the code never depends on; the list keeps Android's. */
    public void SetStyle(BA ba, byte style) {
    }

    public void SetBackgroundImage(CanvasWrapper.BitmapWrapper bitmap, int gravity) {
        BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap.getObject());
        d.setGravity(gravity);
        getObject().setBackground(d);
    }

    public void setDividerHeight(int height) {
        getObject().setDividerHeight(height);
    }

    public void FastScroller(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    /** Shows the pressed highlight over the (opaque) item panel rather than hidden behind it. */
    public void setSelectWithClick(boolean select) {
        getObject().setDrawSelectorOnTop(select);
    }

    /**
     * Shows the image file at path in the ImageView, decoded in the background at about the view's
     * size and kept in memory under cacheName. The view keeps its own scale type (the callers pass
     * NO_GRAVITY). A later call for the same view wins over a load still running.
     */
    public void LoadImageAsync(BA ba, Object imageView, String path, String cacheName, int gravity) {
        ImageView iv = (ImageView) imageView;
        shownImage.put(iv, cacheName);
        Bitmap cached = cache.get(cacheName);
        iv.setImageBitmap(cached);
        if (cached != null)
            return;
        ViewGroup.LayoutParams p = iv.getLayoutParams();
        LOADER.execute(() -> {
            Bitmap b = decode(path, p.width, p.height);
            BA.handler.post(() -> {
                cache.put(cacheName, b);
                if (cacheName.equals(shownImage.get(iv)))
                    iv.setImageBitmap(b);
            });
        });
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= Math.max(1, width) && o.outHeight / (o.inSampleSize * 2) >= Math.max(1, height))
            o.inSampleSize *= 2;
        return BitmapFactory.decodeFile(path, o);
    }

    /** Drops the images kept in memory. */
    public void CloseCache(boolean unused) {
        cache.clear();
    }

    /** Images are only kept in memory, so there is no disk cache to reopen. */
    public void ReopenDiskCache(BA ba) {
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(1, layouts.size());
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).layout;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            ItemLayout l = layouts.get(item.layout);
            Row row = (Row) convertView;
            if (row == null) {
                row = new Row(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l.height));
                // rows with buttons inside still take taps as item clicks
                row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                row.panel = new PanelWrapper();
                row.panel.Initialize(ba, "");
                row.addView(row.panel.getObject(), new BALayout.LayoutParams(0, 0, getWidth(), l.height));
                ba.raiseEvent2(null, false, l.creator, false, l.name, row.panel);
            }
            ba.raiseEvent2(null, false, l.filler, false, item.id, l.name, row.panel, position);
            return row;
        }
    }
}
