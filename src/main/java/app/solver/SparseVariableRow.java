/*
 * Stores one LinearEquation's terms as a singly linked list threaded through parallel arrays, slot
 * i holding an id, a weight and the next slot. Inserts link after the last smaller id, keeping
 * ascending id order, so positional reads see terms by id. New slots come from tail, from slots
 * marked -1 by removeVariable, or by doubling the arrays. Each new link bumps usageCount and calls
 * addToRow, and ids become Variables again through cache.indexedVariables.
 */
package app.solver;

import app.navigation.args.ViewModelLazy;

import java.util.Arrays;

// Linked list of (variable id, weight) pairs kept in parallel arrays.
public final class SparseVariableRow {
    /**
     * Linked term count; every walk stops after size nodes or at -1.
     */
    public int size = 0;
    public int capacity = 8;

    /**
     * -1 marks a slot freed by removeVariable; fresh slots hold 0.
     */
    public int[] variableIds = new int[8];
    /**
     * Slot of the next term, -1 at the end of the list.
     */
    public int[] nextIndices = new int[8];
    public float[] weights = new float[8];

    public int head = -1;
    /**
     * Before the arrays fill, the highest slot handed out, so tail + 1 is next; once full, the
     * slot to try reusing.
     */
    public int tail = -1;

    /**
     * Set when tail reaches the array end; tail then stops advancing.
     */
    public boolean full = false;

    /**
     * Its indexedVariables is read as a Variable[] indexed by id.
     */
    public final ViewModelLazy cache;
    public final LinearEquation owner;

    public SparseVariableRow(final LinearEquation owner, final ViewModelLazy cache) {
        this.owner = owner;
        this.cache = cache;
    }

    /**
     * Adds amount to an existing term's weight or links a new term; amounts within 0.001 of zero
     * are ignored. The flag only decides whether a cancelled term calls removeFromRow.
     */
    public final void addVariable(
            final Variable variable,
            final float amount,
            final boolean addToRow
    ) {
        if (amount > -0.001f && amount < 0.001f) {
            return;
        }

        // Empty list: slot 0 becomes the only node whatever tail holds.
        if (head == -1) {
            head = 0;
            weights[head] = amount;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            ++variable.usageCount;
            variable.addToRow(owner);
            ++size;

            if (!full) {
                ++tail;

                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int currentNode = head;
        int previousNode = -1;

        for (int index = 0; currentNode != -1 && index < size; index++) {
            if (variableIds[currentNode] == variable.id) {
                final float newWeight = weights[currentNode] + amount;

                // A sum such as 0.5 + -0.4995 = 0.0005 is set to 0 and its term unlinked.
                if (newWeight > -0.001f && newWeight < 0.001f) {
                    weights[currentNode] = 0.0f;
                } else {
                    weights[currentNode] = newWeight;
                }

                if (weights[currentNode] == 0.0f) {
                    if (currentNode == head) {
                        head = nextIndices[currentNode];
                    } else {
                        nextIndices[previousNode] = nextIndices[currentNode];
                    }

                    if (addToRow) variable.removeFromRow(owner);

                    if (full) tail = currentNode;
                    --variable.usageCount;
                    --size;
                }
                return;
            }

            // Only smaller ids move previousNode, leaving it on the sorted predecessor.
            if (variableIds[currentNode] < variable.id) previousNode = currentNode;
            currentNode = nextIndices[currentNode];
        }

        int activeIndex = tail + 1;

        // Once the arrays have been filled, reuse the last freed slot if there is one
        if (full) {
            activeIndex = tail;

            // tail holds a live id, so no freed slot is known and the scan below runs.
            if (variableIds[tail] != -1) {
                activeIndex = variableIds.length;
            }
        }

        // Scans for a -1 slot only while fewer terms than slots are linked.
        if (activeIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    activeIndex = i;
                    break;
                }
            }
        }

        // No free slot: capacity 8 doubles to 16 and the term goes in slot 8; tail is 7 here and 8
        // after the increment below.
        if (activeIndex >= variableIds.length) {
            activeIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = activeIndex - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[activeIndex] = variable.id;
        weights[activeIndex] = amount;

        // Link after the predecessor, or at head when every existing id is larger.
        if (previousNode != -1) {
            nextIndices[activeIndex] = nextIndices[previousNode];
            nextIndices[previousNode] = activeIndex;
        } else {
            nextIndices[activeIndex] = head;
            head = activeIndex;
        }

        ++variable.usageCount;
        variable.addToRow(owner);
        ++size;

        if (!full) {
            ++tail;
        }

        // Reaching the array end switches to full mode with tail pinned on the last slot.
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Calls removeFromRow for each linked variable, then resets head, tail, full and size; array
     * contents stay to be overwritten.
     */
    public final void clear() {
        int currentNode = head;

        for (int index = 0; currentNode != -1 && index < size; index++) {
            final Variable variableCandidate = ((Variable[]) cache.indexedVariables)[variableIds[currentNode]];

            if (variableCandidate != null) {
                variableCandidate.removeFromRow(owner);
            }
            currentNode = nextIndices[currentNode];
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Linear search; an absent variable returns 0, like a zero weight.
     */
    public final float getVariableWeight(final Variable variable) {
        int currentNode = head;

        for (int index = 0; currentNode != -1 && index < size; index++) {
            if (variableIds[currentNode] == variable.id) {
                return weights[currentNode];
            }
            currentNode = nextIndices[currentNode];
        }
        return 0.0f;
    }

    public final int getSize() {
        return size;
    }

    /**
     * Walks index nodes from head, so looping over all indices costs O(n squared); out of range
     * gives null.
     */
    public final Variable getVariableAt(final int index) {
        int currentNode = head;

        for (int currentIndex = 0; currentNode != -1 && currentIndex < size; currentIndex++) {
            if (currentIndex == index) {
                return ((Variable[]) cache.indexedVariables)[variableIds[currentNode]];
            }
            currentNode = nextIndices[currentNode];
        }
        return null;
    }

    /**
     * Same walk as getVariableAt; out of range gives 0.
     */
    public final float getWeightAt(final int index) {
        int currentNode = head;

        for (int currentIndex = 0; currentNode != -1 && currentIndex < size; currentIndex++) {
            if (currentIndex == index) {
                return weights[currentNode];
            }
            currentNode = nextIndices[currentNode];
        }
        return 0.0f;
    }

    /**
     * Sets rather than adds: an existing weight is overwritten with no tolerance check or
     * usageCount change, 0 removes the term with removeFromRow, and a new term is placed as in
     * addVariable.
     */
    public final void putVariable(
            final Variable variable,
            final float amount
    ) {
        if (amount == 0.0f) {
            removeVariable(variable, true);
            return;
        }

        if (head == -1) {
            head = 0;
            weights[head] = amount;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            ++variable.usageCount;
            variable.addToRow(owner);
            ++size;

            if (!full) {
                ++tail;

                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int currentNode = head;
        int previousNode = -1;

        for (int index = 0; currentNode != -1 && index < size; index++) {
            if (variableIds[currentNode] == variable.id) {
                weights[currentNode] = amount;
                return;
            }

            if (variableIds[currentNode] < variable.id) {
                previousNode = currentNode;
            }

            currentNode = nextIndices[currentNode];
        }

        int activeIndex = tail + 1;

        // Once the arrays have been filled, reuse the last freed slot if there is one
        if (full) {
            activeIndex = tail;

            if (variableIds[tail] != -1) {
                activeIndex = variableIds.length;
            }
        }

        if (activeIndex >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; i++) {
                if (variableIds[i] == -1) {
                    activeIndex = i;
                    break;
                }
            }
        }

        if (activeIndex >= variableIds.length) {
            activeIndex = variableIds.length;
            capacity *= 2;
            full = false;
            tail = activeIndex - 1;
            weights = Arrays.copyOf(weights, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[activeIndex] = variable.id;
        weights[activeIndex] = amount;

        if (previousNode != -1) {
            nextIndices[activeIndex] = nextIndices[previousNode];
            nextIndices[previousNode] = activeIndex;
        } else {
            nextIndices[activeIndex] = head;
            head = activeIndex;
        }

        ++variable.usageCount;
        variable.addToRow(owner);
        ++size;

        if (!full) {
            ++tail;
        }

        // Unlike addVariable, also sets full once size reaches the array length.
        if (size >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Returns the removed weight, or 0 if absent or empty. The slot id becomes -1, and once full
     * tail points there so the next insert reuses it.
     */
    public final float removeVariable(
            final Variable variable,
            final boolean removeFromRow
    ) {
        if (head == -1) {
            return 0.0f;
        }

        int currentNode = head;
        int previousNode = -1;

        for (int index = 0; currentNode != -1 && index < size; index++) {
            if (variableIds[currentNode] == variable.id) {
                if (currentNode == head) {
                    head = nextIndices[currentNode];
                } else {
                    nextIndices[previousNode] = nextIndices[currentNode];
                }

                if (removeFromRow) {
                    variable.removeFromRow(owner);
                }

                --variable.usageCount;
                --size;

                variableIds[currentNode] = -1;

                if (full) {
                    tail = currentNode;
                }
                return weights[currentNode];
            }

            previousNode = currentNode;
            currentNode = nextIndices[currentNode];
        }
        return 0.0f;
    }

    /**
     * Lists terms in order as " -> weight : variable", e.g. " -> 1.0 : x -> -2.0 : y"; an empty
     * list gives an empty string.
     */
    @Override
    public final String toString() {
        String output = "";
        int currentNode = head;

        for (int index = 0; currentNode != -1 && index < size; index++) {
            output += " -> ";
            output += weights[currentNode];
            output += " : ";
            output += ((Variable[]) cache.indexedVariables)[variableIds[currentNode]];

            currentNode = nextIndices[currentNode];
        }
        return output;
    }
}
