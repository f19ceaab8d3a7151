/*
 * Runs a set of child members, on executors or inline, and then computes a Boolean result from
 * them. run gives every child one CompletionGate sized to the child count, starts each child,
 * waits for all of them to arrive, and then stores execute's result. ServiceMember posts its Task2
 * to an executor and hands it the gate, while ActionMember performs its work on the calling thread
 * and arrives directly.
 */
package app.task3;

import app.api.NamedTask;
import app.media.Marker;
import app.state.HandlerThread2;
import audio.sync.CompletionGate;
import StringDecoder.StringDecoder;

import java.util.Vector;

public abstract class TaskGroup implements NamedTask, Marker {
    public final Vector<GroupMember> children = new Vector<>();
    public final String name;
    public Boolean result;

    public TaskGroup(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final Object getResult() {
        return result;
    }

    public final synchronized void run() {
        // With no children, run returns at once and result keeps its previous value, which is null
        // if execute never ran.
        if (children.isEmpty()) return;
        CompletionGate latch = new CompletionGate(children.size());
        for (int i = 0; i < children.size(); i++) {
            (children.get(i)).latch = latch;
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).run();
        }
        // An exception from await is swallowed, and execute still runs with whatever results the
        // children hold at that point.
        try {
            latch.await();
        } catch (Exception ignore) {
        }
        result = execute();
    }

    public abstract Boolean execute();

    public static abstract class GroupMember implements NamedTask, Marker {
        public CompletionGate latch;
    }

    public static final class ServiceMember extends GroupMember {
        public final HandlerThread2 executor;
        public Task2 task;

        public ServiceMember(HandlerThread2 executor) {
            this.executor = executor;
        }

        @Override
        public final String getName() {
            NamedTask task = this.task;
            return (task == null) ? StringDecoder.decode("") : task.getName();
        }

        @Override
        public final Object getResult() {
            NamedTask task = this.task;
            return (task == null) ? null : task.getResult();
        }

        @Override
        public final void run() {
            task.latch = latch;
            executor.post(task);
        }
    }

    public static abstract class ActionMember extends GroupMember {
        @Override
        public final void run() {
            perform();
            latch.arrive(this);
        }

        public abstract void perform();
    }
}
