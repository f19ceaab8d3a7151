package unnamed;

import StringDecoder.StringDecoder;

import androidx.compose.ui.jf_2.e2;

import checks.Checks;

import com.google.protobuf.DescriptorProtos;

import logging.Logger;

import modifiers.LocalKey;
import modifiers.LocalNode;

import nodes.BetaMessage;
import nodes.LiveDataObserver;
import nodes.NodeGroup;
import nodes.NodeWalk;

import vectors.ArrayStack;

import java.util.ArrayList;

public final class ReflectionUtils {
    public static Object getMessageType(int i) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(i);
    }

    /**
     * i counts from the end: 1 gives the last element. 0, or a value above the size, throws.
     */
    public static Object getFromEnd(ArrayList arrayList, int i) {
        return arrayList.get(arrayList.size() - i);
    }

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

    public static String appendErrorMessage(String str, StringBuilder sb, Throwable th) {
        sb.append(StringDecoder.decode(str));
        sb.append(th.getMessage());
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void logMessage(StringBuilder sb, String str, Logger logger, String str2) {
        sb.append(str);
        logger.error(str2, sb.toString());
    }

    /** newBuilder under the name the IM SDK's observers call. */
    public static StringBuilder stringBuilder(String str) {
        return newBuilder(str);
    }

    /** The object's text; null gives "null", as String.valueOf does. */
    public static String stringValue(Object obj) {
        return String.valueOf(obj);
    }
}
