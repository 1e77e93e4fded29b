/*
 * Hosts one page at a time in R.id.mainFragment and swaps it when a bottom navigation item is
 * picked. It uses the framework FragmentManager, the same kind PublicMethod.updateOrder receives
 * to send the user back to the home page.
 */
package com.king.shuke;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.king.shuke.FragMent.Home_fragment;
import com.king.shuke.FragMent.PersonageFragment;
import com.king.shuke.FragMent.Task_fragment;

/**
 * 主界面：R.id.mainFragment 放当前页面，底部导航切换首页、任务和我的。
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // Saved state is ignored, so after recreation a new home page replaces any restored page.
        show(new Home_fragment());
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each pick builds a new fragment, so a page's state is lost when switching away;
        // returning false for an unknown id leaves the item unselected.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                show(new Home_fragment());
                return true;
            case R.id.navigation_task:
                show(new Task_fragment());
                return true;
            case R.id.navigation_personage:
                show(new PersonageFragment());
                return true;
        }
        return false;
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.mainFragment, fragment).commit();
    }
}
