/*
 * Point quadtree over projected coordinates that stores WeightedLatLng items and fetches those
 * inside a rectangle. insert drops points outside the root bounds and otherwise descends through
 * insertAt to a leaf. A leaf holds items until it has more than 50; then subdivide splits it into
 * four quadrants and pushes its items down. search visits only nodes whose bounds meet the range.
 */
package com.amap.api.maps.model;

import com.amap.api.mapcore.util.PointBounds;
import com.autonavi.amap.mapcore.DPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class QuadTreeNode
{
    private final PointBounds bounds;
    /**
     * The root is 0 and each split adds 1. Nodes at depth 40 no longer split, so their leaves can
     * grow past 50 items.
     */
    private final int depth;
    /**
     * Null marks a leaf; once set, it holds four children and the node never becomes a leaf again.
     */
    private List<QuadTreeNode> children;
    /**
     * Null until a leaf's first insert and again after a split, so an internal node keeps no
     * items.
     */
    private List<WeightedLatLng> items;

    protected QuadTreeNode(PointBounds bounds)
    {
        this(bounds, 0);
    }

    // Children are ordered: lower-left, lower-right, upper-left, upper-right.
    private void insertAt(double x, double y, WeightedLatLng item)
    {
        PointBounds nodeBounds;

        if (this.children != null)
        {
            nodeBounds = this.bounds;

            // A point exactly on midY goes to the upper pair, and one exactly on midX goes to the
            // right child.
            if (y < nodeBounds.midY)
            {
                if (x < nodeBounds.midX)
                {
                    this.children.get(0).insertAt(x, y, item);
                }
                else
                {
                    this.children.get(1).insertAt(x, y, item);
                }
            }
            else if (x < nodeBounds.midX)
            {
                this.children.get(2).insertAt(x, y, item);
            }
            else
            {
                this.children.get(3).insertAt(x, y, item);
            }
        }
        else
        {
            if (this.items == null)
            {
                this.items = new ArrayList();
            }

            // Example: the 51st item added to a depth-0 leaf makes the size 51, which triggers a
            // split into four depth-1 children.
            this.items.add(item);

            // Split a crowded leaf unless the tree is already deep enough.
            if (this.items.size() > 50 && this.depth < 40)
            {
                this.subdivide();
            }
        }
    }

    private void subdivide()
    {
        this.children = new ArrayList(4);
        List childList = this.children;
        PointBounds nodeBounds = this.bounds;
        childList.add(new QuadTreeNode(nodeBounds.minX, nodeBounds.midX, nodeBounds.minY, nodeBounds.midY, this.depth + 1));
        childList = this.children;
        nodeBounds = this.bounds;
        childList.add(new QuadTreeNode(nodeBounds.midX, nodeBounds.maxX, nodeBounds.minY, nodeBounds.midY, this.depth + 1));
        childList = this.children;
        nodeBounds = this.bounds;
        childList.add(new QuadTreeNode(nodeBounds.minX, nodeBounds.midX, nodeBounds.midY, nodeBounds.maxY, this.depth + 1));
        childList = this.children;
        nodeBounds = this.bounds;
        childList.add(new QuadTreeNode(nodeBounds.midX, nodeBounds.maxX, nodeBounds.midY, nodeBounds.maxY, this.depth + 1));
        List oldItems = this.items;
        this.items = null;
        Iterator iterator = oldItems.iterator();

        while (iterator.hasNext())
        {
            WeightedLatLng item = (WeightedLatLng)iterator.next();
            // Reinsertion runs through insertAt, which now sees children and routes each item
            // down. If all 51 items land in one quadrant, that child exceeds 50 and splits in
            // turn.
            this.insertAt(item.getPoint().x, item.getPoint().y, item);
        }
    }

    protected Collection<WeightedLatLng> search(PointBounds range)
    {
        ArrayList result = new ArrayList();
        this.collect(range, result);
        return result;
    }

    private void collect(PointBounds range, Collection<WeightedLatLng> result)
    {
        // Subtrees whose bounds miss the range are skipped entirely.
        if (!this.bounds.intersects(range))
        {
            return;
        }
        else if (this.children != null)
        {
            Iterator iterator = this.children.iterator();

            while (iterator.hasNext())
            {
                QuadTreeNode child = (QuadTreeNode)iterator.next();
                child.collect(range, result);
            }
        }
        else if (this.items != null)
        {
            // When the range covers the whole leaf, its items are added without testing each
            // point.
            if (range.containsBounds(this.bounds))
            {
                result.addAll(this.items);
            }
            else
            {
                Iterator iterator = this.items.iterator();

                while (iterator.hasNext())
                {
                    WeightedLatLng item = (WeightedLatLng)iterator.next();

                    if (range.containsPoint(item.getPoint()))
                    {
                        result.add(item);
                    }
                }
            }
        }
    }

    private QuadTreeNode(double minX, double maxX, double minY, double maxY, int depth)
    {
        this(new PointBounds(minX, maxX, minY, maxY), depth);
    }

    private QuadTreeNode(PointBounds bounds, int depth)
    {
        this.children = null;
        this.bounds = bounds;
        this.depth = depth;
    }

    protected void insert(WeightedLatLng item)
    {
        DPoint point = item.getPoint();

        // Points outside the root bounds are ignored without error.
        if (this.bounds.contains(point.x, point.y))
        {
            this.insertAt(point.x, point.y, item);
        }
    }
}
