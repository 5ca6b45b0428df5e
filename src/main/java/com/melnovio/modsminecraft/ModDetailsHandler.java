/*
 * SAX handler for the details XML. The constructor builds one Mod per index from the parallel id,
 * name and thumb lists. Each data element then selects the mod whose id equals its modid attribute
 * and sets that mod's link. Description and image elements inside it add their text to that mod's
 * lists.
 */
package com.melnovio.modsminecraft;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ModDetailsHandler extends DefaultHandler{

	/**
	 * Text collected since the last start tag; startElement resets it to a single leading space.
	 */
	StringBuilder text;
	String value;
	int currentIndex;
	private Mod currentMod = null;

	private ArrayList mods;
	boolean inDescription=false;
	boolean inImage = false;

	/* prepopulate all mods with id, name and thumbnail */
	public ModDetailsHandler(ArrayList modIds, ArrayList names, ArrayList thumbs){
		text = new StringBuilder();
		value = null;
		mods = new ArrayList();

		for(int i=0;i<modIds.size();i++){
			/* ids are expected to be 1-based positions; the comparison result is not used */
			if(i!=Integer.parseInt((String)modIds.get(i))-1);
			Mod mod = new Mod((String) modIds.get(i));
			mod.setTitle((String)names.get(i));
			mod.setThumb((String)thumbs.get(i));
			mods.add(mod);
		}
	}

	public ArrayList getMods(){
		return mods;
	}

	public void characters(char[] chars, int start, int length){
		text.append(chars,start,length);
	}

	public void endElement(String uri, String localName, String qName){
		
		if(qName.equalsIgnoreCase("data")){
			mods.set(currentIndex, currentMod);
		}
		if(inDescription){
			value = text.toString();
			
			if(value.isEmpty())
				value=" ";
			
			currentMod.addDescription(value);
			
			inDescription = false;
		}
		else if(inImage){
			value = text.toString().trim();
			// Image paths are trimmed and given a .jpeg extension, so "img/a.png" becomes
			// "img/a.jpeg"; a path with no dot makes substring throw.
			value = value.substring(0, value.lastIndexOf(".")) + ".jpeg";
			currentMod.addImage(value);
			inImage = false;
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes){
		if(qName.equals("data")){
			String modId = attributes.getValue("modid");
			
			// With no matching id, currentIndex keeps its last value (0 at first), so the data
			// element updates that mod.
			for(int i=0;i<mods.size();i++){
				if(modId.equals(((Mod)mods.get(i)).getId())){
					currentIndex = i;
					break;
				}
			}
			currentMod = (Mod)mods.get(currentIndex);
			currentMod.setLink(attributes.getValue("link"));
		}
		else if(qName.equalsIgnoreCase("description"))
			inDescription = true;
		else if(qName.equalsIgnoreCase("image"))
			inImage = true;
		
		text = new StringBuilder();
		text.append(" ");
	}
}
