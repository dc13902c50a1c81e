/*
 * Supplies an item's display name, id and attached argument.
 */
package com.sylevo.cp365.jdaddressselector;

public interface ISelectAble {

    String getName();

    String getId();

    Object getArg();

}
