// Plain stand-in for Google Play services' Api (Google services can't be had here).
package com.google.android.gms.common.api;

public class Api {
}
