/*
 * Click listener that forwards the view and position fixed at construction, not the clicked view,
 * to an OnItemClick callback.
 */
package recycler;

import android.view.View;

public class MyOnClick  implements View.OnClickListener{
    OnItemClick onItemClick;
    int pos;
    View view;
    public MyOnClick(OnItemClick onItemClick, int pos,View view){
        this.pos=pos;
        this.view=view;
        this.onItemClick=onItemClick;
    }
    @Override
    public void onClick(View v) {
        onItemClick.setItemClick(view,pos);
    }
}
