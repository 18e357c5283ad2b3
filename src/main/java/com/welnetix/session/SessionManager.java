/*
 * Keeps one lazily created, app-wide holder for a list of strings; setItems stores the given list
 * reference and getItems returns it, null until set.
 */
package com.welnetix.session;

import java.util.ArrayList;

public class SessionManager {

	private static SessionManager instance;
	
	private ArrayList<String> items;
	
	public static SessionManager getInstance()
	{
		if(instance == null)
		{
			instance = new SessionManager();
		}
		
		return instance;
	}
	
	private SessionManager()
	{
		
	}
	
	public void setItems(ArrayList<String> items)
	{
		this.items = items;
	}
	
	public ArrayList<String> getItems()
	{
		return this.items;
	}
	
}
