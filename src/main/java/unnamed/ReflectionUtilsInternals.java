package unnamed;

import androidx.compose.ui.jf_2.e2;
import checks.Checks;
import modifiers.LocalKey;
import modifiers.LocalNode;
import nodes.BetaMessage;
import nodes.LiveDataObserver;
import nodes.NodeGroup;
import nodes.NodeWalk;
import vectors.ArrayStack;

/**
 * A member moved unchanged out of {@link ReflectionUtils}: a copy of a library internal
 * (Compose ui's modifier-local lookup, which walks the layout-node chain for the nearest provider of a key) that
 * nothing in the tree calls and that cannot compile against any public API. This file stays out of the build.
 */
public final class ReflectionUtilsInternals {
    // Walks up the node tree for the nearest ancestor that provides the key, else uses its default.
    public static Object findModifierLocal(LocalNode localNode, LocalKey key) {
        // Both checks require an attached node before any walk starts.
        if (!localNode.getNode().Nw) {
            Checks.fail("ModifierLocal accessed from an unattached node");
        }
        if (!localNode.getNode().Nw) {
            Checks.failPrecondition("visitAncestors called on an unattached node");
        }
        // The search begins at the node's parent, so a node never sees values it provides itself.
        e2 ancestor = localNode.getNode().wP;
        LiveDataObserver owner = NodeWalk.ownerOf(localNode);
        while (owner != null) {
            // Bit 32 is tested on the chain head, on each ancestor and on each child; whatever
            // lacks it is passed over.
            if ((owner.chain.head.Cl & 32) != 0) {
                for (; ancestor != null; ancestor = ancestor.wP) {
                    if ((ancestor.wN & 32) != 0) {
                        e2 current = ancestor;
                        ArrayStack pending = null;
                        // Depth-first walk of the ancestor's subtree. The first matching child
                        // continues the walk directly, while later ones go on the pending stack.
                        while (current != null) {
                            if (current instanceof LocalNode) {
                                LocalNode provider = (LocalNode) current;
                                if (provider.getProvidedValues().contains(key)) {
                                    return provider.getProvidedValues().get(key);
                                }
                            } else if ((current.wN & 32) != 0 && current instanceof NodeGroup) {
                                e2 child = ((NodeGroup) current).firstChild;
                                int i = 0;
                                for (; child != null; child = child.zY) {
                                    if ((child.wN & 32) != 0) {
                                        if (++i == 1) {
                                            current = child;
                                        } else {
                                            if (pending == null) {
                                                // The stack is created only when a node has two or
                                                // more matching children.
                                                pending = new ArrayStack<>(new e2[16]);
                                            }
                                            if (current != null) {
                                                pending.push(current);
                                                current = null;
                                            }
                                            pending.push(child);
                                        }
                                    }
                                }
                                // With exactly one matching child, the walk goes on without
                                // touching the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = NodeWalk.popOrNull(pending);
                        }
                    }
                }
            }
            // After an owner is searched, the walk moves to its parent and resumes at the tail of
            // the parent's chain.
            owner = owner.getParent();
            if (owner != null) {
                BetaMessage chain = owner.chain;
                if (chain != null) {
                    ancestor = chain.tail;
                    continue;
                }
            }
            ancestor = null;
        }
        // When no provider is found, the key's default is computed anew on every call.
        return key.defaultValue.invoke();
    }
}
