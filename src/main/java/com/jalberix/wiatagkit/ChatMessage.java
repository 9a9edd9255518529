/*
 * Holds the text of a chat message, plus an optional title and coordinates, in public fields that
 * the getters return unchanged.
 */
package com.jalberix.wiatagkit;

public class ChatMessage {

    public String title     = null;
    public Double latitude  = null;
    public Double longitude = null;
    public String message;

    public ChatMessage(String message, String title, double lat, double lng) {
        this.message  = message;
        this.title    = title;
        this.latitude = lat;
        this.longitude = lng;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMessage() { return message; }

    public String getTitle() { return title; }
    /**
     * This constructor leaves title, latitude and longitude null. The other constructor boxes its
     * double arguments, so its coordinates are never null.
     */
    public ChatMessage(String message) {
        this.message = message;
    }
}
