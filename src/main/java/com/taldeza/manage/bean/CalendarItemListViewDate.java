/*
 * Serializable type with no fields or methods.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class CalendarItemListViewDate  implements Serializable {
}
