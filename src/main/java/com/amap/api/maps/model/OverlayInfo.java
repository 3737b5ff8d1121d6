/*
 * Plain holder for an overlay's position, geo point, title, snippet, id and attached object, with
 * no validation in any setter.
 */
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.IPoint;

public class OverlayInfo {
	private LatLng position;
	private IPoint geoPoint;
	private String snippet;
	private String title;
	/**
	 * Null until setOverlayId is called; while it is null, equals and hashCode fall back to
	 * identity.
	 */
	private String overlayId = null;
	private Object object;

	public OverlayInfo(LatLng position) {
		this.position = position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public LatLng getPosition() {
		return this.position;
	}

	public Object getObject() {
		return this.object;
	}

	public String getSnippet() {
		return this.snippet;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if ((obj instanceof OverlayInfo)) {
			// Ids are compared by value only when both are set. If either is null, equality falls
			// back to identity, so two infos with null ids are equal only when they are the same
			// object.
			if ((this.overlayId != null) && (((OverlayInfo) obj).getOverlayId() != null)) {
				return this.overlayId.equals(((OverlayInfo) obj).getOverlayId());
			}
			return super.equals(obj);
		}
		return false;
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public int hashCode() {
		// By overlayId when set, otherwise identity-based.
		if (this.overlayId != null) {
			return this.overlayId.hashCode();
		}
		return super.hashCode();
	}

	public String getOverlayId() {
		return this.overlayId;
	}

	public IPoint getGeoPoint() {
		return this.geoPoint;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Changing the id after storing this object in a hash-based collection changes its hashCode.
	 */
	public void setOverlayId(String overlayId) {
		this.overlayId = overlayId;
	}

	public void setGeoPoint(IPoint geoPoint) {
		this.geoPoint = geoPoint;
	}

	public void setObject(Object obj) {
		this.object = obj;
	}
}
