// Stand-in for Architectury's EventResult: only pass is ever made here.
package dev.architectury.event;

public enum EventResult {
    PASS;

    public static EventResult pass() { return PASS; }
    public boolean interruptsFurtherEvaluation() { return this != PASS; }
}
