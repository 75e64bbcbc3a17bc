package bottomnav

/**
 * The host of a [BottomNavigator]: told of each tab switch (MainActivity.selectTab).
 */
interface CardAddCallback
