package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the status images page (fragment_wali_images), built by the page itself. */
public final class ConnectionSpecBuilder implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClick;

  @NonNull
  public final ScrollView noDataFound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView statusRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /** The same view as {@link #statusRv}, read under this name too. */
  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as {@link #progress}, read under this name too. */
  @NonNull
  public final ProgressBar loadingView;

  /** The same view as {@link #noDataFound}, read under this name too. */
  @NonNull
  public final ScrollView emptyView;

  public ConnectionSpecBuilder(@NonNull ConstraintLayout rootView, @NonNull TextView btnClick,
      @NonNull ScrollView noDataFound, @NonNull ProgressBar progress,
      @NonNull RecyclerView statusRv, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.noDataFound = noDataFound;
    this.progress = progress;
    this.statusRv = statusRv;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = statusRv;
    this.loadingView = progress;
    this.emptyView = noDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
