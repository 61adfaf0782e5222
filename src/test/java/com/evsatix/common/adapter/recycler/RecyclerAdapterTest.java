/*
 * Drives BaseRecyclerAdapter through a real RecyclerView under Robolectric. Each test sets an
 * adapter, forces a measure and layout so rows are bound, clicks item views by adapter position
 * and checks what the click listener receives. The multi-type test routes row types through an
 * AdapterConfig that picks layouts and selectability. The single-layout test passes one layout
 * resource. Both check that add, set, remove and replaceAll show up after the next layout.
 */
package com.evsatix.common.adapter.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerAdapterTest {

    /** Items of type 1 show one line, type 2 two lines; type 3 rows are headers that take no clicks. */
    static class Row {
        final int type;
        final String text;

        Row(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /** The spelling of UserSpaceItemTypeResolver: getItemType, getLayoutRes, isSelectable. */
    static class RowTypes implements AdapterConfig<Row> {
        @Override
        public int getItemType(Row row, int position) {
            return row.type;
        }

        @Override
        public int getLayoutRes(int type) {
            // Type 2 gets the two-line built-in layout, and types 1 and 3 share the one-line
            // layout, so the view type, not the layout, tells headers apart.
            return type == 2 ? android.R.layout.simple_list_item_2 : android.R.layout.simple_list_item_1;
        }

        @Override
        public boolean isSelectable(Row row, int position) {
            // Only type 3 rows answer false, so the header at position 0 in the first test
            // produces no click callback.
            return row.type != 3;
        }
    }

    static class RowAdapter extends BaseRecyclerAdapter<Row> {
        final List<String> bound = new ArrayList<>();

        RowAdapter(Context context, List<Row> rows) {
            super(context, rows, new RowTypes());
        }

        @Override
        protected void convert(int viewType, ViewHolder holder, Row row) {
            // Each bind appends "viewType:text", which lets the test assert both the order rows
            // were bound in and the type each got.
            bound.add(viewType + ":" + row.text);
            holder.setText(android.R.id.text1, row.text);
            // text2 exists only in the two-line layout, so it is filled only for type 2.
            if (viewType == 2) {
                holder.setText(android.R.id.text2, "second line");
            }
        }
    }

    private Context context;
    private RecyclerView list;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        list = new RecyclerView(context);
        list.setLayoutManager(new com.android.internal.widget.LinearLayoutManager(context));
        // With no animator, inserts and changes are applied in the next layout, so the holders
        // found right after layout() already show the new data.
        list.setItemAnimator(null);
    }

    private void layout() {
        // An exact 480×2000 pass makes RecyclerView create and bind its children without a window,
        // and 2000 pixels is tall enough for every row here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private void click(int position) {
        // A position with no laid-out holder gives null here, so each click must follow a layout()
        // after the data changes.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void itemTypesPickLayoutsAndClicksReportAdapterPositions() {
        RowAdapter adapter = new RowAdapter(context, new ArrayList<>(Arrays.asList(
                new Row(3, "header"), new Row(1, "a"), new Row(2, "b"))));
        adapter.setItemClickListener(new RecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicks.add(position + ":" + ((Row) adapter.getItem(position)).text);
            }
        });
        list.setAdapter(adapter);
        layout();

        assertEquals(Arrays.asList("3:header", "1:a", "2:b"), adapter.bound);
        assertEquals(3, list.findViewHolderForAdapterPosition(0).getItemViewType());
        assertEquals(2, list.findViewHolderForAdapterPosition(2).getItemViewType());
        ViewHolder two = (ViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("second line", ((android.widget.TextView) two.getView(android.R.id.text2)).getText().toString());

        click(0);
        click(2);
        // Only "2:b" is recorded, because the click on position 0 hit the type 3 header, which
        // isSelectable turns down.
        assertEquals(Arrays.asList("2:b"), clicks);

        adapter.add(new Row(1, "c"));
        adapter.set(1, new Row(2, "a2"));
        layout();
        click(3);
        click(1);
        // c was appended at position 3, and set replaced position 1 with a type 2 row, so the
        // listener reports the new items at their adapter positions.
        assertEquals(Arrays.asList("2:b", "3:c", "1:a2"), clicks);
        assertEquals(2, list.findViewHolderForAdapterPosition(1).getItemViewType());

        adapter.replaceAll(Arrays.asList(new Row(1, "x")));
        layout();
        assertEquals(1, list.getChildCount());
        click(0);
        assertEquals("0:x", clicks.get(clicks.size() - 1));
    }

    @Test
    public void singleLayoutAdapterHandsClicksToToggleSelection() {
        final List<Integer> toggled = new ArrayList<>();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(context,
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(int viewType, ViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void toggleSelection(View view, int position) {
                toggled.add(position);
            }
        });
        list.setAdapter(adapter);
        layout();
        click(2);
        adapter.remove("a");
        layout();
        click(0);
        // After "a" is removed, "b" moves from position 1 to 0, so the second click reports 0.
        assertEquals(Arrays.asList(2, 0), toggled);
        assertEquals("b", adapter.getItem(0));
    }
}
