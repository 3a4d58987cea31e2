package app.bridaria;

import android.app.Application;

/**
 * Holds app-wide font asset names and the selected door as mutable statics.
 */
public class CurtainApplication extends Application
{
	
	public static String fontRegular = "Aller_Rg.ttf";
	public static String fontMedium = "ROBOTO-MEDIUM.TTF";
	public static int selectedDoor = 0;

}
