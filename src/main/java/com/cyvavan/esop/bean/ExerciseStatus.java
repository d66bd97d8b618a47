package com.cyvavan.esop.bean;

/**
 * Status of an exercise request as the ESOP service names it; a pending request can still be withdrawn.
 */
public enum ExerciseStatus {
    PENDING_TO_APPROVE
}
