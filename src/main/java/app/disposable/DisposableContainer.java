/*
 * Groups disposables so that one dispose call releases them all, using an open-addressing hash set
 * when kind is 0 and a linked list for any other kind. A volatile flag is checked once without the
 * lock and again inside it; storage is created lazily on the first add and detached under the lock
 * when the container is disposed. Members are disposed outside the lock, and their failures are
 * gathered and rethrown together. Once disposed, the container disposes anything newly added at
 * once, and remove calls return false.
 */
package app.disposable;

import collections.OpenHashSet;

import errors.ExceptionHelper;

import exceptions.CompositeException;

import helpers.DurationFormatter;

import scheduling.ScheduledAction;

import validation.ObjectHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds disposables; kind 0 keeps them in an open-addressing hash set, other kinds in a linked list.
 */
public final class DisposableContainer implements Disposable {
    /**
     * Null until the first add, then an OpenHashSet for kind 0 or a List otherwise; dispose resets
     * it to null.
     */
    public Object resources;

    /**
     * Kind 0 selects hash-set storage, and every other value selects list storage.
     */
    public final int kind;

    /**
     * Volatile so the unlocked first check sees a dispose made on another thread; every check is
     * repeated inside the lock.
     */
    public volatile boolean disposed;

    public DisposableContainer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (disposed) {
                    return;
                }

                OpenHashSet set;

                // Checks again under the lock because another thread may have disposed in between;
                // only one caller gets past, so members are disposed once.
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    disposed = true;

                    set = (OpenHashSet) resources;
                    resources = null;
                }

                // Runs after the monitor is released on the detached set, so member callbacks
                // never hold this lock while concurrent adds already see disposed.
                disposeWithSet(set);
                break;
            default:
                if (disposed) {
                    return;
                }

                List list;

                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    disposed = true;

                    list = (List) resources;
                    resources = null;
                }

                disposeWithList(list);
                break;
        }
    }

    private void disposeWithSet(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // The key array has empty null slots; the instanceof test skips them.
        for (Object o : (Object[]) set.keys) {
            if (o instanceof Disposable) {
                Disposable v = (Disposable) o;
                try {
                    v.dispose();
                } catch (Throwable ex) {
                    // Each throwable first goes to DurationFormatter.throwIfFatal; the rest are
                    // kept, and the remaining members are still disposed.
                    DurationFormatter.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        // A single failure is thrown through ExceptionHelper.wrapOrThrow; two or more are thrown
        // together in a CompositeException, in iteration order.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    private void disposeWithList(List list) {
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object o : list) {
            // In list mode, every element is cast to Disposable before dispose is called.
            Disposable v = (Disposable) o;
            try {
                v.dispose();
            } catch (Throwable ex) {
                DurationFormatter.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Returns true once d is stored. If the container is already disposed, before or inside the
     * lock, d is disposed at once and false is returned.
     */
    public final boolean addDisposable(Disposable d) {
        switch (kind) {
            case 0: {
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            OpenHashSet set = (OpenHashSet) resources;
                            if (set == null) {
                                set = new OpenHashSet();
                                // Example: numberOfLeadingZeros(15) is 28, so p = 1 << 4 = 16, the
                                // mask is 15, maxSize is (int)(0.75 × 16) = 12 and the array has
                                // 16 slots. A power-of-two size lets & mask stand in for a modulo.
                                int k = 15;
                                int p = 1 << 32 - Integer.numberOfLeadingZeros(k);
                                set.mask = (p - 1);
                                set.maxSize = (int) (0.75f * p);
                                Object[] keys = new Object[p];
                                set.keys = keys;
                                resources = set;
                            }
                            set.add(d);
                            return true;
                        }
                    }
                }
                d.dispose();
                return false;
            }
            default: {
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List list = (List) resources;
                            if (list == null) {
                                // The list is created only on the first add.
                                list = new LinkedList();
                                resources = list;
                            }

                            list.add(d);
                            return true;
                        }
                    }
                }

                d.dispose();
                return false;
            }
        }
    }

    public final boolean removeDisposable(Disposable d) {
        switch (kind) {
            case 0: {
                // A null argument is rejected with this message before any state is checked.
                ObjectHelper.requireNonNull(d, "Disposable item is null");
                if (disposed) {
                    return false;
                }

                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    OpenHashSet set = (OpenHashSet) resources;
                    if (set == null) {
                        return false;
                    }

                    Object[] keys = (Object[]) set.keys;
                    int m = set.mask;
                    // The start slot is the hash times a constant, with its high 16 bits XORed
                    // into the low ones and the result masked; with mask 15, only the low four
                    // bits choose the slot.
                    int p = d.hashCode() * -1640531527;
                    int q = (p ^ (p >>> 16)) & m;
                    Object o = keys[q];
                    if (o != null) {
                        if (o.equals(d)) {
                            set.removeEntry(q, m, keys);
                            return true;
                        } else {
                            // Linear probing steps forward one slot at a time, wrapping from slot
                            // 15 to 0 through & m, until an equal key is found and removed or a
                            // null slot shows d is absent. Keys match by equals, not by identity.
                            do {
                                q = (q + 1) & m;
                                o = keys[q];
                                if (o == null) {
                                    return false;
                                }
                            } while (!o.equals(d));

                            set.removeEntry(q, m, keys);
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                ObjectHelper.requireNonNull(d, "Disposable item is null");
                if (disposed) {
                    return false;
                }

                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    List list = (List) resources;
                    if (list == null) {
                        return false;
                    }

                    // List.remove uses equals and removes only the first match.
                    if (list.remove(d)) {
                        return true;
                    }

                    return false;
                }
            }
        }
    }

    /**
     * d is disposed only after it has actually been removed from this container; otherwise false
     * is returned and d is left untouched.
     */
    public final boolean removeAndDispose(Disposable d) {
        switch (kind) {
            case 0:
                if (removeDisposable(d)) {
                    d.dispose();
                    return true;
                }
                break;
            default:
                if (removeDisposable(d)) {
                    ScheduledAction cs = (ScheduledAction) d;
                    cs.dispose();
                    return true;
                }
                break;
        }
        return false;
    }
}
