/*
 * No fields or methods, so instances carry no data and only their type tells them apart.
 */
package com.cyravan.maiwo.bean;

public class PublishEvent {
}
