/*
 * Immutable event carrying two ints that are set once in the constructor and read back through the
 * getters; it has no other behaviour.
 */
package com.sylevo.cp365.events;

/** Today's step count and amount changed. */
public class StepChangeEvent {
    private final int stepNum;
    private final int amount;

    public StepChangeEvent(int stepNum, int amount) {
        this.stepNum = stepNum;
        this.amount = amount;
    }

    public int getStepNum() {
        return stepNum;
    }

    public int getAmount() {
        return amount;
    }
}
