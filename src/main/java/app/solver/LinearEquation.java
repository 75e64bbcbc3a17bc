/*
 * One row of a linear constraint system, read as key = constant + sum of weight times variable,
 * with the terms stored in a SparseVariableRow. The init methods fill a fresh row for an
 * inequality, selectPivot picks a slack or error term, and setKeyVariable rescales the row to
 * solve for it. substituteVariable and substituteRow fold known values or other rows in, setting
 * isResolved and the system's hasResolvedRows when no terms remain (substituteRow also needs a
 * key).
 */
package app.solver;

import app.navigation.args.ViewModelLazy;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.ArrayList;

public class LinearEquation {
    /**
     * Null means the row reads 0 = constant + terms.
     */
    public Variable key = null;
    public float constant = 0.0f;

    public final SparseVariableRow variableRow;

    public final ArrayList variables = new ArrayList();

    public boolean isResolved = false;

    public LinearEquation(final ViewModelLazy cache) {
        variableRow = new SparseVariableRow(this, cache);
    }

    /**
     * Puts the results of two createErrorVariable(index) calls at +1 and -1; putVariable
     * overwrites, so if both calls returned one variable only -1 would remain.
     */
    public final void addError(
            final EquationSystem system,
            final int index
    ) {
        variableRow.putVariable(system.createErrorVariable(index), 1.0f);
        variableRow.putVariable(system.createErrorVariable(index), -1.0f);
    }
    
    /**
     * The parameter named constant is a Variable; the float is this.constant. Value 5 gives 5 -
     * error + constant + column; a negative value stores its absolute value and flips the three
     * signs, the same equation times -1, so -5 gives 5 + error - constant - column. Value 0 leaves
     * this.constant as it was.
     */
    public final void initLessThan(
            final Variable error,
            final Variable constant,
            final Variable column,
            int value
    ) {
        boolean negative = false;

        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = (float) value;
        }

        if (!negative) {
            variableRow.putVariable(error, -1.0f);
            variableRow.putVariable(constant, 1.0f);
            variableRow.putVariable(column, 1.0f);
        } else {
            variableRow.putVariable(error, 1.0f);
            variableRow.putVariable(constant, -1.0f);
            variableRow.putVariable(column, -1.0f);
        }
    }

    /**
     * Differs from initLessThan only in column's sign: -1 for a non-negative value and +1 for a
     * negative one.
     */
    public final void initGreaterThan(
            final Variable error,
            final Variable constant,
            final Variable column,
            int value
    ) {
        boolean negative = false;

        if (value != 0) {
            if (value < 0) {
                value *= -1;
                negative = true;
            }
            this.constant = (float) value;
        }

        if (!negative) {
            variableRow.putVariable(error, -1.0f);
            variableRow.putVariable(constant, 1.0f);
            variableRow.putVariable(column, -1.0f);
        } else {
            variableRow.putVariable(error, 1.0f);
            variableRow.putVariable(constant, -1.0f);
            variableRow.putVariable(column, 1.0f);
        }
    }

    public Variable getPivotCandidate(final boolean[] existingRows) {
        return selectPivot(existingRows, null);
    }

    public boolean isEmpty() {
        return key == null && constant == 0.0f && variableRow.getSize() == 0;
    }

    /**
     * Picks the SLACK or ERROR term with the most negative weight, skipping ids flagged in
     * excludedIds and excludedVariable; null if none. Weights -2 on a slack, -5 on another type
     * and -3 on an error select the error. excludedIds must cover every term's id.
     */
    public final Variable selectPivot(
            final boolean[] excludedIds,
            final Variable excludedVariable
    ) {
        Variable selected = null;
        float weight = 0.0f;

        final int count = variableRow.getSize();
        for (int index = 0; index < count; index++) {
            final float currentWeight = variableRow.getWeightAt(index);

            if (currentWeight < 0.0f) {
                final Variable candidate = variableRow.getVariableAt(index);

                if (excludedIds != null && excludedIds[candidate.id]) {
                    continue;
                }

                if (candidate == excludedVariable) {
                    continue;
                }

                if (candidate.type == SolverVariable$Type.SLACK || candidate.type == SolverVariable$Type.ERROR) {
                    if (currentWeight < weight) {
                        weight = currentWeight;
                        selected = candidate;
                    }
                }
            }
        }
        return selected;
    }

    /**
     * An old key first returns to the terms at -1. The new variable needs a nonzero weight a; it
     * is removed and the constant and weights are divided by -a. For 0 = 6 + 2x - 3y, picking y
     * divides by 3: y = 2 + 0.667x.
     */
    public final void setKeyVariable(Variable variable) {
        if (key != null) {
            variableRow.putVariable(key, -1.0f);
            key.definitionId = -1;
            key = null;
        }

        final float pivotWeight = -1.0f * variableRow.removeVariable(variable, true);

        key = variable;

        // A weight of exactly 1 needs no division.
        if (pivotWeight == 1.0f) {
            return;
        }

        constant /= pivotWeight;

        final SparseVariableRow sparseRow = variableRow;

        int currentNode = sparseRow.head;
        int index = 0;

        while(true) {
            if (currentNode == -1 || index >= sparseRow.size) {
                return;
            }
            sparseRow.weights[currentNode] = sparseRow.weights[currentNode] / pivotWeight;
            currentNode = sparseRow.nextIndices[currentNode];
            index++;
        }
    }

    /**
     * Only a variable with isFinalValue is folded: computedValue times its weight joins the
     * constant (weight 2, value 3 adds 6) and the term is dropped; an absent variable adds 0.
     */
    public final void substituteVariable(
            final EquationSystem system,
            final Variable variable,
            final boolean includeSource
    ) {
        if (variable == null) {
            return;
        }

        if (variable.isFinalValue) {
            final float wb = variableRow.getVariableWeight(variable);

            constant += variable.computedValue * wb;

            variableRow.removeVariable(variable, includeSource);

            if (includeSource) {
                variable.removeFromRow(this);
            }

            if (variableRow.getSize() == 0) {
                isResolved = true;
                system.hasResolvedRows = true;
            }
        }
    }

    /**
     * Replaces equation.key, which must be set, by that row's right side, scaled by this row's
     * weight w for it. With z = 1 + 2x and x = 3 + y, w = 2 gives z = 7 + 2y; addVariable merges
     * terms and drops sums within 0.001 of zero.
     */
    public void substituteRow(
            final EquationSystem system,
            final LinearEquation equation,
            final boolean includeSource
    ) {
        final float wb = variableRow.getVariableWeight(equation.key);

        variableRow.removeVariable(equation.key, includeSource);

        final SparseVariableRow otherRow = equation.variableRow;

        final int count = otherRow.getSize();

        for (int i = 0; i < count; i++) {
            final Variable otherVariable = otherRow.getVariableAt(i);

            final float amount = otherRow.getVariableWeight(otherVariable) * wb;

            variableRow.addVariable(otherVariable, amount, includeSource);
        }

        constant += equation.constant * wb;

        if (includeSource) {
            equation.key.removeFromRow(this);
        }

        if (key != null && variableRow.getSize() == 0) {
            isResolved = true;
            system.hasResolvedRows = true;
        }
    }

    /**
     * Prints 0 for a missing key, hides weights of 1, turns negatives into minus signs and prints
     * 0.0 for an empty side: key x, constant 2, y at 1 and z at -0.5 give x = 2.0 + y - 0.5 z.
     */
    @Override
    public String toString() {
        String output = "";
        output = (key == null) ? (output + "0") : (output + key);
        output += " = ";

        boolean addedValue = false;

        if (constant != 0.0f) {
            output += constant;
            addedValue = true;
        }

        final int count = variableRow.getSize();
        for (int index = 0; index < count; index++) {
            final Variable variable = variableRow.getVariableAt(index);

            if (variable != null) {
                float prevWeight = variableRow.getWeightAt(index);

                if (prevWeight != 0.0f) {
                    final String name = variable.toString();

                    if (addedValue) {
                        if (prevWeight > 0.0f) {
                            output += " + ";
                        } else {
                            output += " - ";
                            prevWeight = prevWeight * -1.0f;
                        }
                    } else {
                        if (prevWeight < 0.0f) {
                            output += "- ";
                            prevWeight = prevWeight * -1.0f;
                        }
                    }

                    if (prevWeight == 1.0f) {
                        output += name;
                    } else {
                        output = output + prevWeight + " " + name;
                    }
                    addedValue = true;
                }
            }
        }

        if (!addedValue) {
            output += "0.0";
        }
        return output;
    }
}
