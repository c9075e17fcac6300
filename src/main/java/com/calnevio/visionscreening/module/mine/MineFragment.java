/*
 * Shows the signed-in user's screened students in a tab list whose tabs depend on the plan flag
 * from DataCenter. initData first lets the view model load the user and the default list. It then
 * builds the tab titles for flag 0 (four tabs), 1 (three) or 2 (one) and maps each tab position to
 * a MineViewModel screening type. Showing the fragment again after it was hidden reloads the list
 * for whichever type was last selected.
 */
package com.calnevio.visionscreening.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseFragment;
import com.calnevio.visionscreening.databinding.FragmentMineBinding;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class MineFragment extends VsBaseFragment<FragmentMineBinding, MineViewModel> {

    private String[] titles;

    @Override
    public void initData() {
        super.initData();
        viewModel.initData();

        // The title arrays here and the position mapping in the listener below must stay in step
        // for each flag value; adding a tab here needs a matching branch there.
        if(DataCenter.getInstance().getPlanFlag()==0)
        {
            titles = new String[]{Utils.getStringRes(R.string.vision_1), Utils.getStringRes(R.string.diopter_1), Utils.getStringRes(R.string.bio_measurement_device),Utils.getStringRes(R.string.physique_1)};
        }
        else if(DataCenter.getInstance().getPlanFlag()==1)
        {
            titles = new String[]{Utils.getStringRes(R.string.vision_1), Utils.getStringRes(R.string.diopter_1), Utils.getStringRes(R.string.bio_measurement_device)};
        }
        else if(DataCenter.getInstance().getPlanFlag()==2)
        {
            titles = new String[]{Utils.getStringRes(R.string.physique_1)};
        }

        binding.tlVisRef.setTabData(titles);
        binding.tlVisRef.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The flag is read again on each selection rather than kept from initData.
                if(DataCenter.getInstance().getPlanFlag()==0) {
                    // Tab positions are not the type constants: under flag 0, position 2 maps to
                    // AXIAL (3) and position 3 to PHYSIQUE (2).
                    if (position == 0) {
                        viewModel.updateScreeningStudent(MineViewModel.VISION);
                    } else if (position == 1) {
                        viewModel.updateScreeningStudent(MineViewModel.DIOPTER);
                    } else if(position == 2) {
                        //轴测
                        viewModel.updateScreeningStudent(MineViewModel.AXIAL);
                    }
                    else{
                        viewModel.updateScreeningStudent(MineViewModel.PHYSIQUE);
                    }
                }
                else if(DataCenter.getInstance().getPlanFlag()==1)
                {
                    if (position == 0) {
                        viewModel.updateScreeningStudent(MineViewModel.VISION);
                    } else if (position == 1) {
                        viewModel.updateScreeningStudent(MineViewModel.DIOPTER);
                    } else{
                        //轴测
                        viewModel.updateScreeningStudent(MineViewModel.AXIAL);
                    }
                }
                else if(DataCenter.getInstance().getPlanFlag()==2)
                {
                    // With flag 2 the only tab is physique, so any position loads PHYSIQUE.
                    viewModel.updateScreeningStudent(MineViewModel.PHYSIQUE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when becoming visible; getRefreshData reuses the view model's last selected
        // type.
        if (!hidden)
            viewModel.getRefreshData();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 6;
    }
}
