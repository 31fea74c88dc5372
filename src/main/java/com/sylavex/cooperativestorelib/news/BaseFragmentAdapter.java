/*
 * Serves a list of fragments to a pager, with titles from a second list; a subclass must fill both
 * lists first, since the fields start null. instantiateItem writes the fragment the base class
 * returns back into the list, so later getItem calls return that live instance.
 */
package com.sylavex.cooperativestorelib.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

  public List<Fragment> fragments;
  public List<CharSequence> titles;

  @Override
  public void finishUpdate(ViewGroup container) {
    // A NullPointerException from the base class is printed and dropped, so the pager's update
    // pass does not fail.
    try {
      super.finishUpdate(container);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Titles wrap around: with 3 titles, position 4 uses index 1. An empty title list gives "" for
    // every page.
    return titles.isEmpty() ? "" : titles.get(position % titles.size());
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Object item = super.instantiateItem(container, position);
    if (item instanceof Fragment) {
      // If set fails, e.g. the position is beyond the list's size, the error is ignored and the
      // item is still returned.
      try {
        fragments.set(position, (Fragment) item);
      } catch (Exception e) {
      }
    }
    return item;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    Fragment fragment = (Fragment) object;
  }

  protected BaseFragmentAdapter(FragmentManager fm) {
    super(fm);
  }
}
