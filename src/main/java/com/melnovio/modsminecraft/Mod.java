/*
 * Holds one mod's id, title, thumbnail path and link, plus two parallel lists of images and
 * descriptions filled in document order. The getters return the live lists, not copies.
 */
package com.melnovio.modsminecraft;

import java.util.ArrayList;

public class Mod{
	
	private String id,title,thumb,link;
	private ArrayList images,descriptions;
	
	/**
	 * The id is fixed here; both lists start empty, so the add methods need no null check.
	 */
	public Mod(String id){
		this.id = id;
		images = new ArrayList();
		descriptions = new ArrayList();
	}
	
	public String getId(){
		return id;
	}
	
	public void setThumb(String name){
		thumb = name;
	}
	
	public ArrayList getDescriptions(){
		return descriptions;
	}	

	public void setTitle(String t){
		title = t;
	}
	
	public String getThumb(){
		return thumb;
	}

	public void addImage(String image){
		images.add(image);
	}

	public ArrayList getImages(){
		return images;
	}

	public void addDescription(String description){
		descriptions.add(description);
	}

	public void setLink(String l){
		link = l;
	}

	public String getLink(){
		return link;
	}
	
	public String getTitle(){
		return title;
	}
}
