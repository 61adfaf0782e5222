/*
 * Provides a base ViewPager adapter that keeps its own mutable copy of the item list and treats
 * each page object as the page View itself. isViewFromObject compares by identity, and destroyItem
 * removes that View from the container. Both therefore assume that a subclass's instantiateItem
 * adds a View to the container and returns that same View. Each mutator changes the private list
 * and then calls notifyDataSetChanged so the pager rebuilds its pages.
 */
package com.evsatix.player.base.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T>
    extends PagerAdapter
{
    protected final List<T> items;

    protected final Context context;


    public BasePagerAdapter(Context context, List<T> items)
    {
        // The list is copied, so later changes to the caller's list do not affect the pager. A
        // null argument gives an empty list, so the final items field is never null.
        if (items == null)
        {
            this.items = new ArrayList<>();
        }
        else
        {
            this.items = new ArrayList<>(items);
        }

        this.context = context;
    }


    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view)
    {
        container.removeView((View) view);
    }


    public void addItems(List<T> items)
    {
        if (items != null)
        {
            // A null or empty list adds nothing and does not trigger a redraw.
            if (!items.isEmpty())
            {
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }


    public void replaceItem(T old, T newItem)
    {
        // If old is not in the list, indexOf returns -1 and setItem throws
        // IndexOutOfBoundsException. When old appears twice, only the first occurrence is
        // replaced.
        setItem(items.indexOf(old), newItem);
    }


    public void setItem(int index, T item)
    {
        this.items.set(index, item);
        notifyDataSetChanged();
    }


    public void removeItem(T item)
    {
        if (items != null && item != null)
        {
            // Only the first equal element is removed, and the pager is notified even when nothing
            // matched.
            this.items.remove(item);
            notifyDataSetChanged();
        }
    }


    public void removeItemAt(int index)
    {
        if (items != null)
        {
            // Because index is an int, this calls remove(int), not remove(Object). An index
            // outside 0 to size-1 throws IndexOutOfBoundsException.
            this.items.remove(index);
            notifyDataSetChanged();
        }
    }


    public void replaceItems(List<T> items)
    {
        if (this.items != null)
        {
            // The old content is always dropped first, so passing null leaves the pager empty
            // rather than unchanged.
            this.items.clear();

            if (items != null)
            {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }


    public boolean containsItem(T item)
    {
        return items.contains(item);
    }


    public void clearItems()
    {

        if (items != null)
        {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

}
