/*
 * Empty generic type that has no fields and only declares itself Serializable.
 */
package com.altetia.dashboard.chat.bean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
}
