package com.sylevo.cp365.caibodata;

/**
 * Declares no fields of its own, so the registration answer keeps only what BaseData defines.
 */
public class RegisterData extends BaseData {
}
