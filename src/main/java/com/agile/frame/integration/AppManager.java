package com.agile.frame.integration;

/**
 * The app-wide activity manager that AppComponent hands to the presenters; the app calls none of
 * its members.
 */
public class AppManager {
}
