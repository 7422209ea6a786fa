#!/bin/bash
# Resource pipeline for the Maven build (run by android-deps/pom.xml, cwd = android-deps/).
#   1. copies every unpacked AAR's res/ plus the app's res/ and shims what API-29 aapt2 lacks
#   2. turns the checked-in R.java files into aapt2 stable ids, so the table keeps those exact ids
#   3. runs Debian's aapt2 against API-29 framework-res -> resources.ap_ + library R.java files
#   4. checks that every resource the checked-in R.java names got exactly its id
#   5. writes Robolectric's com/android/tools/test_config.properties
set -euo pipefail

AAR_DIR=${AAR_DIR:?}          # unpacked AARs, one folder per artifact
APP_MAIN=${APP_MAIN:?}        # the app's src/main (AndroidManifest.xml, res/, java/)
APP_PACKAGE=${APP_PACKAGE:?}  # e.g. com.altetia
OUT=${OUT:?}                  # work folder (target/android)
GEN=${GEN:?}                  # where library R.java files go (compiled by android-deps)
TEST_CONFIG_DIR=${TEST_CONFIG_DIR:?}  # target/test-classes of android-deps
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
TOOLS=$(cd "$(dirname "$0")" && pwd)

command -v aapt2 >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt2 or $FRAMEWORK missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

APP_MAIN=$(cd "$APP_MAIN" && pwd)
R_JAVA="$APP_MAIN/java/$(echo "$APP_PACKAGE" | tr . /)/R.java"
# the bundled logging SDK's R.java (raw/config) shares the app's table
SDK_R_JAVA="$APP_MAIN/java/io/belvadex/shipbooksdk/R.java"
rm -rf "$OUT/res" "$GEN" && mkdir -p "$OUT/res" "$GEN" "$TEST_CONFIG_DIR/com/android/tools"

# --- 1. collect resource folders: app first (highest priority), then the AARs -------------
LIB_R=()                      # package=path/to/R.txt of every AAR whose code uses R
mkdir -p "$OUT/res/000-app"; [ -d "$APP_MAIN/res" ] && cp -r "$APP_MAIN/res/." "$OUT/res/000-app"
for aar in "$AAR_DIR"/*/; do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  has_res=no; [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && has_res=yes
  # the AAR's R.txt lists the R symbols its classes use: it gets an R class with those
  [ -s "$aar/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && LIB_R+=("$pkg=$aar/R.txt")
  [ "$has_res" = yes ] && cp -r "$aar/res" "$OUT/res/$name"
done
# qualifiers above API 29 reference framework resources that framework-res (API 29) lacks
find "$OUT/res" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended \
     -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
find "$OUT/res" -name '*.xml' -print0 | xargs -0 perl -i "$TOOLS/sanitize-res.pl"
# <macro> (aapt2 >= AGP 7) -> expanded values
# one run over every file (an xargs split would leave macros of one batch unexpanded in another)
find "$OUT/res" -name '*.xml' -print0 | perl "$TOOLS/macros.pl"

# --- 2. stable ids from the checked-in R.java files ------------------------------------
# R field names use '_' where resource names may have '.', e.g. style Theme.AlteTia -> Theme_AlteTia
find "$OUT/res/000-app" -path '*/values*' -name '*.xml' -exec cat {} + 2>/dev/null \
  | perl -ne 'while (/\bname="([^"]*\.[^"]*)"/g) { ($u = $1) =~ tr/./_/; print "$u $1\n" }' \
  | sort -u > "$OUT/dotted-names.txt"
perl -e '
  my $pkg = shift; open(D, "<", shift) or die; my %dot; while (<D>) { chomp; my ($u, $n) = split / /; $dot{$u} = $n }
  my %seen;
  for my $file (@ARGV) {
    open(R, "<", $file) or die; my $type = "";
    while (<R>) {
      $type = $1 if /static final class (\w+)/;
      next if $type eq "styleable";
      next unless /public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/;
      my ($n, $v) = ($1, $2); $v = hex($v) if $v =~ /^0x/i;
      $n = $dot{$n} if exists $dot{$n};
      printf "%s:%s/%s = 0x%08x\n", $pkg, $type, $n, $v unless $seen{"$type/$n"}++;
    }
  }' "$APP_PACKAGE" "$OUT/dotted-names.txt" "$R_JAVA" "$SDK_R_JAVA" > "$OUT/stable-ids.txt"
ASSETS=()
[ -d "$APP_MAIN/assets" ] && ASSETS=(-A "$APP_MAIN/assets")

# --- 3. aapt2: compile each folder, link (libraries first, the app last = highest priority)
rm -rf "$OUT/r-all" "$OUT/flat" && mkdir -p "$OUT/r-all" "$OUT/flat"
R_ARGS=()
for d in "$OUT"/res/*/; do
  n=$(basename "$d"); [ "$n" = 000-app ] && continue
  aapt2 compile --dir "$d" -o "$OUT/flat/$n.zip"; R_ARGS+=(-R "$OUT/flat/$n.zip")
done
if [ -d "$OUT/res/000-app" ]; then
  aapt2 compile --dir "$OUT/res/000-app" -o "$OUT/flat/000-app.zip"; R_ARGS+=(-R "$OUT/flat/000-app.zip")
fi
aapt2 link -I "$FRAMEWORK" --manifest "$APP_MAIN/AndroidManifest.xml" --auto-add-overlay \
  "${R_ARGS[@]}" "${ASSETS[@]}" --stable-ids "$OUT/stable-ids.txt" --no-version-vectors \
  --java "$OUT/r-all" --output-text-symbols "$OUT/R.txt" \
  -o "$OUT/resources.ap_"

# --- 4. the checked-in R.java must agree with the table --------------------------------
perl -e '
  open(T, "<", $ARGV[0]) or die; my %t;
  while (<T>) { $t{"$1/$2"} = hex($3) if /^int (\w+) (\w+) (0x[0-9a-f]+)/;
                $t{"styleable/$1"} = $2 if /^int styleable (\w+) (\d+)\s*$/ }
  open(R, "<", $ARGV[1]) or die; my ($type, $bad, $n, $absent) = ("", 0, 0, 0);
  while (<R>) {
    $type = $1 if /static final class (\w+)/;
    if (/public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/) {
      my ($k, $v) = ("$type/$1", $2); $v = hex($v) if $v =~ /^0x/i; $n++;
      if (!defined $t{$k}) { $absent++ }
      elsif ($t{$k} != $v) { printf STDERR "R.java: %s is 0x%08x, table has 0x%08x\n", $k, $v, $t{$k}; $bad++ }
    }
  }
  # styleable arrays: R.txt has "int[] styleable Name { 0x.., 0x.. }"
  seek(T, 0, 0); my %arr; while (<T>) { $arr{$1} = lc $2 if /^int\[\] styleable (\w+) \{ *(.*?) *\}/ }
  local $/; seek(R, 0, 0); my $src = <R>;
  while ($src =~ /int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}/g) {
    my ($k, $ids) = ($1, join(", ", map { sprintf "0x%08x", ($_ =~ /^0x/i ? hex($_) : $_) } grep { length } split /[\s,]+/, $2)); $n++;
    do { $absent++; next } unless defined $arr{$k};
    my $t = join(", ", map { sprintf "0x%08x", hex($_) } grep { length } split /[\s,]+/, ($arr{$k} // ""));
    if ($ids ne $t) { print STDERR "R.java: styleable $k is {$ids}, table has {$t}\n"; $bad++ }
  }
  die "$bad of $n ids in R.java disagree with the resource table\n" if $bad;
  print "R.java: the ids of all ", $n - $absent, " resources match the table ($absent entries have no resource)\n";' "$OUT/R.txt" "$R_JAVA"

# library R classes (androidx.appcompat.R, ...) from each AAR's R.txt + the final table;
# the app's own R is the checked-in one
perl "$TOOLS/lib-r.pl" "$OUT/R.txt" "$GEN" "${LIB_R[@]}"

# --- 5. Robolectric test config (binary resources mode) --------------------------------
cat > "$TEST_CONFIG_DIR/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$APP_MAIN/AndroidManifest.xml
android_merged_assets=$APP_MAIN/assets
android_resource_apk=$(cd "$OUT" && pwd)/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res: $(ls "$OUT/resources.ap_")"
