package app.media5;

import app.geometry.Rect2;

import app.ui.Node;

import app.ui.node.ElementNode;
import app.ui.node.Source2;

/**
 * Members moved unchanged out of {@link MediaHelper}: copies of Compose ui internals (a layout
 * node's bounds in its parent, its bounds in the root clipped to the root's size, and the root lookup, over the
 * internal coordinator types and mangled value-class members) that nothing in the tree calls and that cannot
 * compile against any public API from Java. This file stays out of the build.
 */
public final class MediaHelperInternals {
  public static final Rect2 boundsOf(Source2 node) {
    Node p = node.getParent();
    if (p != null) {
      return ((ElementNode) p).boundsOf(node, true);
    }
    // With no parent, the size is packed as width in the high 32 bits and height in the low 32
    // bits. For example, (640L << 32) | 480 gives a 640x480 rect at the origin.
    long size = node.size;
    return new Rect2(0.0f, 0.0f, (float) ((int) (size >> 32)), (float) ((int) (size & 4294967295L)));
  }

  // Bounds of the node mapped through its root, clipped to the root's size first.
  public static final Rect2 computeBounds(Node root) {
    Node rootNode = findRoot(root);
    long sz = rootNode.getSize();
    float w = (float) ((int) (sz >> 32));
    float h = (float) ((int) (sz & 4294967295L));

    Rect2 bb = rootNode.boundsOf(root, true);
    float left = bb.left;
    // Each edge is clamped to [0, w] or [0, h] before mapping, so parts outside the root are cut
    // off.
    if (left < 0.0f) {
      left = 0.0f;
    }
    if (left > w) {
      left = w;
    }
    float top = bb.top;
    if (top < 0.0f) {
      top = 0.0f;
    }
    if (top > h) {
      top = h;
    }
    float right = bb.right;
    if (right < 0.0f) {
      right = 0.0f;
    }
    if (right > w) {
      right = w;
    }
    float bottom = bb.bottom;
    if (bottom < 0.0f) {
      bottom = 0.0f;
    }
    if (bottom > h) {
      bottom = h;
    }

    // A zero-width or zero-height clip returns EMPTY without mapping any corners.
    if (left == right || top == bottom) {
      return Rect2.EMPTY;
    }

    // Points pack the x float bits high and the y bits low. The mask stops a negative y bit
    // pattern from sign-extending over x.
    long tl = rootNode.mapPoint((((long) Float.floatToRawIntBits(left)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
    long tr = rootNode.mapPoint((((long) Float.floatToRawIntBits(right)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
    long br = rootNode.mapPoint((((long) Float.floatToRawIntBits(right)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L));
    long bl = rootNode.mapPoint((((long) Float.floatToRawIntBits(left)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L));

    float tlX = Float.intBitsToFloat((int) (tl >> 32));
    float trX = Float.intBitsToFloat((int) (tr >> 32));
    float brX = Float.intBitsToFloat((int) (br >> 32));
    float blX = Float.intBitsToFloat((int) (bl >> 32));

    // All four corners are mapped because the mapping may rotate or skew. The min and max over
    // them give the enclosing box.
    float minX = Math.min(tlX, Math.min(trX, Math.min(brX, blX)));
    float maxX = Math.max(tlX, Math.max(trX, Math.max(brX, blX)));

    float tlY = Float.intBitsToFloat((int) (tl & 4294967295L));
    float trY = Float.intBitsToFloat((int) (tr & 4294967295L));
    float brY = Float.intBitsToFloat((int) (br & 4294967295L));
    float blY = Float.intBitsToFloat((int) (bl & 4294967295L));

    float minY = Math.min(tlY, Math.min(trY, Math.min(brY, blY)));
    float maxY = Math.max(tlY, Math.max(trY, Math.max(brY, blY)));

    return new Rect2(minX, minY, maxX, maxY);
  }

  // Walks up to the topmost node, then follows element parents to the outermost element.
  public static final Node findRoot(Node node) {
    Node current = node;
    Node parent = current.getParent();
    while (parent != null) {
      current = parent;
      parent = current.getParent();
    }
    ElementNode cur = (current instanceof ElementNode) ? (ElementNode) current : null;
    if (cur == null) {
      return current;
    }
    ElementNode p = cur.parent;
    while (p != null) {
      cur = p;
      p = cur.parent;
    }
    return cur;
  }
}
