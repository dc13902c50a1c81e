/*
 * Answer with nothing beyond the inherited code and message fields.
 */
package com.sylevo.cp365.caibodata;

public class DossierListDataNew extends BaseData {
}
