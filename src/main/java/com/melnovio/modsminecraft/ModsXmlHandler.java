/*
 * First SAX pass over the mods list. Each title element appends its id, name and thumb attributes
 * to the activity's three lists, which keeps them in step by index; a missing attribute adds null.
 */
package com.melnovio.modsminecraft;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class ModsXmlHandler extends DefaultHandler{
	
	final MainActivity activity;
	
	ModsXmlHandler(MainActivity activity){
		super();
		this.activity = activity;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes attributes){
		if(qName.equalsIgnoreCase("title")){
			String id = attributes.getValue("id"); 
			activity.modIds.add(id);
			
			String name = attributes.getValue("name");
			activity.names.add(name); 
			
			String thumb = attributes.getValue("thumb");
			activity.thumbs.add(thumb);
		}
	}
	
	@Override
    public void endElement(String uri, String localName, String qName){
	}
}
